/*
 * Loads and shows interstitial ads, rotating through code ids, and reports the ready, closed and
 * failed events to the script layer as G_NativeAdvMgr calls. init splits the ids and starts the
 * first load, and loadAd replaces the held ad with a new one for the next id. showAd shows
 * whatever ad is held, on the UI thread, and does not load the next ad itself.
 */
package jaltelix.vivo.ad.manager;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import jaltelix.JSBridge;

public class InteractionManager {
    private static final String TAG = "InteractionManager";

    private static Activity mMainActivity = null;

    /**
     * Holds the '|'-separated ids from init. The index starting at -1 makes the first loadAd use
     * index 0.
     */
    private static String[] mCodeIds = new String[0];
    private static int mCodeIdIndex = -1;

    private static UnifiedVivoInterstitialAd mUnifiedVivoInterstitialAd = null;

    public static void init(Activity mainActivity, String ids) {
        mMainActivity = mainActivity;
        // init codeIds
        mCodeIds = ids.split("\\|");
        // 加载广告
        if (mCodeIds.length > 0) {
            loadAd();
        }
    }

    // 加载广告
    public static void loadAd() {
        // Wraps to 0 past the end, so the ids are used in turn; it needs a non-empty id list.
        mCodeIdIndex += 1;
        if (mCodeIdIndex >= mCodeIds.length) {
            mCodeIdIndex = 0;
        }
        String codeId = mCodeIds[mCodeIdIndex];
        AdParams.Builder builder = new AdParams.Builder(codeId);
        // Replaces the held ad, so later showAd calls act on this newest one.
        mUnifiedVivoInterstitialAd = new UnifiedVivoInterstitialAd(mMainActivity, mInteractionAdListener, builder.build());
        mUnifiedVivoInterstitialAd.loadAd();
    }

    // 显示广告
    public static void showAd() {
        // Before the first loadAd this does nothing. After that, the held ad is shown whether or
        // not it has reported ready.
        if (mUnifiedVivoInterstitialAd != null) {
            mMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mUnifiedVivoInterstitialAd.showAd();
                }
            });
        }
    }

    /**
     * Every SDK event is logged, and ready, close and failure are also forwarded through the
     * public on... methods below.
     */
    private static UnifiedVivoInterstitialAdListener mInteractionAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.e(TAG, "onAdReady");
            onInteractionLoaded();
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose");
            onInteractionClosed();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed, code: " + vivoAdError.getCode() + ", message: " + vivoAdError.getMsg());
            onInteractionError();
        }
    };

    /**
     * Each of these methods forwards one event as a single G_NativeAdvMgr script call.
     */
    public static void onInteractionLoaded() {
        JSBridge.runJS("G_NativeAdvMgr.onInteractionLoaded();");
    }

    public static void onInteractionClosed() {
        JSBridge.runJS("G_NativeAdvMgr.onInteractionClosed();");
    }

    public static void onInteractionError() {
        JSBridge.runJS("G_NativeAdvMgr.onInteractionError();");
    }
}
