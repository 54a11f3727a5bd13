// Stand-in for the ad SDK's reward video: no ad service here, so an empty code id fails and any
// other loads, and a show plays the video to its end and closes, on the main thread.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams mParams;
    private final UnifiedVivoRewardVideoAdListener mListener;
    private MediaListener mMediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        mMediaListener = mediaListener;
    }

    public void loadAd() {
        answer(new Runnable() {
            @Override
            public void run() {
                mListener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        answer(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
                mMediaListener.onVideoStart();
                mMediaListener.onVideoCompletion();
                mListener.onAdClose();
            }
        });
    }

    // Answers on the main thread: an empty code id fails, any other runs the given answer.
    private void answer(final Runnable answer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mParams.getPositionId().isEmpty()) {
                    mListener.onAdFailed(new VivoAdError(40001, "empty code id"));
                    return;
                }
                answer.run();
            }
        });
    }
}
