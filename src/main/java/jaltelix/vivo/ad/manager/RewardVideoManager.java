/*
 * Loads and shows rewarded video ads, rotating through code ids, and tells the script layer
 * whether the user earned the reward. A second listener watches playback: reaching the end of the
 * video sets mRewarded, and when the ad closes that flag chooses onRewardVideoFinished over
 * onRewardVideoClosed. Load failures and playback errors both report onRewardVideoError. showAd
 * clears the flag before each show, so a flag set by an earlier video is not reused.
 */
package jaltelix.vivo.ad.manager;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import jaltelix.JSBridge;

public class RewardVideoManager {
    private static final String TAG = "RewardVideoManager";

    private static Activity mMainActivity = null;

    private static String[] mCodeIds = new String[0];
    /**
     * Starts at -1 so that the first loadAd picks the first of the '|'-separated ids.
     */
    private static int mCodeIdIndex = -1;

    private static UnifiedVivoRewardVideoAd mUnifiedVivoRewardVideoAd = null;
    /**
     * Becomes true only after onVideoCompletion for the current show, and is read in onAdClose.
     */
    private static Boolean mRewarded = false;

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
        // Wraps to 0 past the end so the ids are used in turn; it needs a non-empty id list.
        mCodeIdIndex += 1;
        if (mCodeIdIndex >= mCodeIds.length) {
            mCodeIdIndex = 0;
        }
        String codeId = mCodeIds[mCodeIdIndex];
        AdParams adParams = new AdParams.Builder(codeId).build();
        mUnifiedVivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mMainActivity, adParams, mRewardVideoAdListener);
        // Attached before loadAd so that the playback events of this ad reach mMediaListener.
        mUnifiedVivoRewardVideoAd.setMediaListener(mMediaListener);
        mUnifiedVivoRewardVideoAd.loadAd();
    }

    // 显示广告
    public static void showAd() {
        if (mUnifiedVivoRewardVideoAd != null) {
            mMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reset on the UI thread right before the ad is shown.
                    mRewarded = false;
                    mUnifiedVivoRewardVideoAd.showAd(mMainActivity);
                }
            });
        }
    }

    private static UnifiedVivoRewardVideoAdListener mRewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.e(TAG, "onAdReady");
            onRewardVideoLoaded();
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed, code: " + vivoAdError.getCode() + ", message: " + vivoAdError.getMsg());
            onRewardVideoError();
        }

        // Closing after the video has completed reports finished, and closing early reports
        // closed. For example, if the user quits at 10 of 30 seconds, onVideoCompletion never
        // fires, so onRewardVideoClosed runs.
        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose");
            if (mRewarded) {
                onRewardVideoFinished();
            } else {
                onRewardVideoClosed();
            }
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }
    };

    private static MediaListener mMediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "onVideoError, code: " + vivoAdError.getCode() + ", message: " + vivoAdError.getMsg());
            // A playback error is reported to the script in the same way as a load failure.
            onRewardVideoError();
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.e(TAG, "onVideoPlay");
        }

        @Override
        public void onVideoCompletion() {
            Log.e(TAG, "onVideoCompletion");
            mRewarded = true;
        }
    };

    /**
     * Each helper sends one G_NativeAdvMgr script call, and none of them loads the next ad.
     */
    public static void onRewardVideoLoaded() {
        JSBridge.runJS("G_NativeAdvMgr.onRewardVideoLoaded();");
    }

    public static void onRewardVideoClosed() {
        JSBridge.runJS("G_NativeAdvMgr.onRewardVideoClosed();");
    }

    public static void onRewardVideoFinished() {
        JSBridge.runJS("G_NativeAdvMgr.onRewardVideoFinished();");
    }

    public static void onRewardVideoError() {
        JSBridge.runJS("G_NativeAdvMgr.onRewardVideoError();");
    }
}
