// Stand-in for the ad SDK's banner: no ad service here, so an empty code id fails and any other
// gives a plain placeholder banner, on the main thread; with a refresh interval it loads a fresh one
// each interval, until destroyed.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoBannerAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDestroyed = false;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                if (mParams.getPositionId().isEmpty()) {
                    mListener.onAdFailed(new VivoAdError(40001, "empty code id"));
                    return;
                }
                TextView banner = new TextView(mActivity);
                banner.setText("AD");
                banner.setTextColor(Color.BLACK);
                banner.setBackgroundColor(Color.rgb(0xff, 0xc1, 0x07));
                banner.setGravity(Gravity.CENTER);
                float density = mActivity.getResources().getDisplayMetrics().density;
                banner.setMinWidth((int) (320 * density));
                banner.setMinHeight((int) (50 * density));
                mListener.onAdReady(banner);
                if (mParams.getRefreshIntervalSeconds() > 0) {
                    mHandler.postDelayed(this, mParams.getRefreshIntervalSeconds() * 1000L);
                }
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }
}
