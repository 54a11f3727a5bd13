// Stand-in for the ad SDK's video playback listener.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoStart();

    void onVideoError(VivoAdError vivoAdError);

    void onVideoPause();

    void onVideoPlay();

    void onVideoCompletion();
}
