/*
 * Rotates through banner ad code ids and keeps one banner in a container laid over the main
 * activity, while the next one loads in the background. init inflates the container, hides it and
 * starts the first load; loadAd advances a round-robin index and creates a new banner. A banner
 * that becomes ready while showing with an empty container is placed at once; otherwise its view
 * is stored in mBackupView, which showAd later swaps in before loading another. All state is
 * static, and showAd and hideAd post their work to the UI thread.
 */
package jaltelix.vivo.ad.manager;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jaltelix.bzmt.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerManager {
    private static final String TAG = "BannerManager";

    private static Activity mMainActivity = null;

    /**
     * Filled by init from a '|'-separated string; for example, "a|b|c" gives three ids.
     */
    private static String[] mCodeIds = new String[0];
    /**
     * Starts at -1 so that the first loadAd picks index 0.
     */
    private static int mCodeIdIndex = -1;

    /**
     * True between showAd and hideAd. onAdReady reads it to decide whether a new view is shown at
     * once or kept as backup.
     */
    private static Boolean mIsBannerOnShow = false;
    private static RelativeLayout mBannerContainer = null;
    /**
     * A loaded banner view waiting to be shown. showAd consumes it and sets it back to null.
     */
    private static View mBackupView = null;

    /**
     * The banner most recently created by loadAd, whether or not it is on screen.
     */
    private static UnifiedVivoBannerAd mUnifiedVivoBannerAd = null;
    // The banner whose view is in the container; it and the latest banner are kept, others destroyed.
    private static UnifiedVivoBannerAd mShowBannerAd = null;

    public static void init(Activity mainActivity, String ids) {
        mMainActivity = mainActivity;
        // init codeIds
        mCodeIds = ids.split("\\|");
        // binding view
        View view = LayoutInflater.from(mMainActivity).inflate(R.layout.activity_banner, null);
        // The inflated layout fills the activity and is added on top of its existing content.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mMainActivity.addContentView(view, param);
        mBannerContainer = mMainActivity.findViewById(R.id.banner_container);
        // 不显示banner
        mIsBannerOnShow = false;
        mBannerContainer.setVisibility(View.GONE);
        // Also lets the window show over the lock screen and turn the screen on.
        mMainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // 加载广告
        if (mCodeIds.length > 0) {
            loadAd();
        }
    }

    // 加载广告
    public static void loadAd() {
        // Round-robin: with three ids the index goes 0, 1, 2, 0 and so on. It requires a non-empty
        // mCodeIds, which init checks before the first load.
        mCodeIdIndex += 1;
        if (mCodeIdIndex >= mCodeIds.length) {
            mCodeIdIndex = 0;
        }
        String codeId = mCodeIds[mCodeIdIndex];
        AdParams.Builder builder = new AdParams.Builder(codeId);
        // Asks the SDK to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        // The previous banner is destroyed before it is replaced, unless it is the one on screen,
        // whose view is still in the container.
        if (mUnifiedVivoBannerAd != null && mUnifiedVivoBannerAd != mShowBannerAd) {
            mUnifiedVivoBannerAd.destroy();
        }
        mUnifiedVivoBannerAd = new UnifiedVivoBannerAd(mMainActivity, builder.build(), mBannerAdListener);
        mUnifiedVivoBannerAd.loadAd();
    }

    // 显示广告
    public static void showAd() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "显示Banner广告");
                mIsBannerOnShow = true;

                // A waiting backup view goes in at once. The latest banner becomes mShowBannerAd,
                // and the banner that was shown before is destroyed.
                if (mBackupView != null) {
                    Log.e(TAG, "使用备份Banner广告");
                    mBannerContainer.removeAllViews();
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    param.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mBannerContainer.addView(mBackupView, param);
                    mBannerContainer.setVisibility(View.VISIBLE);
                    if (mShowBannerAd != null) {
                        mShowBannerAd.destroy();
                    }
                    mShowBannerAd = mUnifiedVivoBannerAd;
                    mBackupView = null;
                } else {
                    // With no backup, the container stays hidden until onAdReady delivers a view.
                    mBannerContainer.setVisibility(View.GONE);
                }

                // 请求下一条广告显示
                BannerManager.loadAd();
            }
        });
    }

    /**
     * Does nothing before init. Otherwise it empties and hides the container on the UI thread and
     * destroys the shown banner, while the banner still loading and any backup view are kept for
     * the next showAd.
     */
    public static void hideAd() {
        if (mBannerContainer != null) {
            mMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "隐藏Banner广告");

                    mIsBannerOnShow = false;

                    mBannerContainer.removeAllViews();
                    mBannerContainer.setVisibility(View.GONE);
                    if (mShowBannerAd != null) {
                        mShowBannerAd.destroy();
                        mShowBannerAd = null;
                    }
                }
            });
        }
    }

    // 加载广告监听
    private static UnifiedVivoBannerAdListener mBannerAdListener = new UnifiedVivoBannerAdListener() {
        // Container visibility follows mIsBannerOnShow. A view is placed directly only when
        // showing is on and the container is empty, and then another load starts unless a backup
        // already exists; in every other case the view replaces mBackupView.
        @Override
        public void onAdReady(View view) {
            Log.e(TAG, "onAdReady");

            if (!mIsBannerOnShow) {
                mBannerContainer.setVisibility(View.GONE);
            } else {
                mBannerContainer.setVisibility(View.VISIBLE);
            }

            if (mIsBannerOnShow && mBannerContainer.getChildCount() == 0) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);
                mBannerContainer.addView(view, param);
                // Recording this ad as shown keeps the next loadAd from destroying the banner
                // whose view was just added.
                mShowBannerAd = mUnifiedVivoBannerAd;

                if (mBackupView == null) {
                    loadAd();
                }
            } else {
                Log.e(TAG, "onAdBackup");
                mBackupView = view;
            }
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // Failures are only logged; no retry with the next id happens here.
            Log.e(TAG, "onAdFailed, code: " + vivoAdError.getCode() + ", message: " + vivoAdError.getMsg());
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose");
        }
    };
}
