// Stand-in for the ad SDK's splash ad: no ad service here, so an empty code id has no ad and any
// other is presented and then dismissed, on the main thread.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;
    private boolean mClosed = false;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mClosed) {
                    return;
                }
                if (mParams.mCodeId.isEmpty()) {
                    mListener.onNoAD(new AdError(40001, "empty code id"));
                    return;
                }
                mListener.onADPresent();
                mListener.onADDismissed();
            }
        });
    }

    public void close() {
        Log.i("VivoSplashAd", "close");
        mClosed = true;
    }
}
