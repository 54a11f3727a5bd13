// Stand-in for the ad SDK's manager: there is no ad service here, so it logs what it got.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager sInstance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Application application, String mediaId) {
        Log.i(TAG, "init, media id: " + mediaId);
    }

    public void enableHotSplash(Application application, String splashAdId, int orientation) {
        Log.i(TAG, "enableHotSplash, ad id: " + splashAdId + ", orientation: " + orientation);
    }
}
