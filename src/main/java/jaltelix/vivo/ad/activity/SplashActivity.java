/*
 * Shows a full-screen portrait splash ad at launch and then hands off to MainActivity. The ad
 * loads in onCreate, and the listener goes to the main screen when the ad is dismissed or none is
 * available. mForceGoMain handles the user leaving this screen, for example by tapping the ad:
 * once onStop has run, the next onResume goes straight to the main activity.
 */
package jaltelix.vivo.ad.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import jaltelix.MainActivity;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private final String SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";

    // 是否强制调到主页面
    private boolean mForceGoMain = false;

    /**
     * Kept so that goToMainActivity can close the ad; it is null only before initAd runs.
     */
    private VivoSplashAd mVivoSplashAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen and portrait are set before initAd, so the window already has its final shape
        // when the ad is built.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.e(TAG, "start to init splash ad..");
        initAd();

        // From Android P onward, the window also lays out into the display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the status and navigation bars in sticky immersive mode and reapplies this each
        // time the window regains focus. The version check guards flags added in KITKAT.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        // Only true after onStop, so this fires when the activity comes back from being hidden,
        // such as returning from an ad click.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any stop, including one caused by the ad opening another screen, makes the next resume
        // skip the rest of the ad.
        mForceGoMain = true;
    }

    private void initAd() {
        SplashAdParams.Builder builder = new SplashAdParams.Builder(SPLASH_AD_ID);
        // Waits up to 3000 ms for an ad to be fetched.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("暴躁摩托");
        builder.setAppDesc("超休闲游戏首选");
        builder.setSplashOrientation(1);
        mVivoSplashAd = new VivoSplashAd(this, mSplashAdListener, builder.build());
        Log.e(TAG, "start to load splash ad..");
        mVivoSplashAd.loadAd();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        // Both dismissal and a failed load lead to the main screen, so launch goes on even without
        // an ad.
        @Override
        public void onADDismissed() {
            Log.e(TAG, "onADDismissed");
            goToMainActivity();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.e(TAG, "onNoAD, code: " + error.getErrorCode() + ", message: " + error.getErrorMsg());
            goToMainActivity();
        }

        @Override
        public void onADPresent() {
            Log.e(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.e(TAG, "onADClicked");
        }
    };

    /**
     * Starts MainActivity, closes the ad if one was created, and then finishes this activity so it
     * leaves the back stack.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        if (mVivoSplashAd != null) {
            // 关闭广告，回收广告资源
            mVivoSplashAd.close();
        }
        finish();
    }
}
