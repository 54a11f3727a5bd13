// Stand-in for the ad SDK's interstitial: no ad service here, so an empty code id fails and any
// other loads, and a show is shown and closed, on the main thread.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener mListener;
    private final AdParams mParams;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        answer(new Runnable() {
            @Override
            public void run() {
                mListener.onAdReady();
            }
        });
    }

    public void showAd() {
        answer(new Runnable() {
            @Override
            public void run() {
                mListener.onAdShow();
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
