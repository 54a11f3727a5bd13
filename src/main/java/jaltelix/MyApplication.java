/*
 * Sets up the vivo union SDK and the vivo ad manager once per process, before any activity starts,
 * using fixed app, media and splash IDs, and then turns on splash ads shown when the app returns
 * from the background.
 */
package jaltelix;

import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {
    //初始化Key
    private static final String APP_ID = "YOUR_VIVO_APP_ID";
    private static final String MEDIA_ID = "YOUR_VIVO_MEDIA_ID";
    private static final String SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";

    private static final String TAG = "MyApplication";
    /**
     * Passed to initSdk as its debug flag and also gates the SDK's verbose logging below.
     */
    private static final Boolean DEBUG = false;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.e(TAG, "start init Vivo Sdk..");
        // 初始化SDK
        VivoUnionSDK.initSdk(this, APP_ID, DEBUG);

        // 设置开发者媒体id
        VivoAdManager.getInstance().init(this, MEDIA_ID);

        if (DEBUG) {
            Log.e(TAG, "Enable Log..");
            VOpenLog.setEnableLog(true);
        }

        // 激活热启动开屏广告
        Log.e(TAG, "Enable Hot Splash..");
        // Enabled after the ad manager has been initialised with the media ID.
        VivoAdManager.getInstance().enableHotSplash(this, SPLASH_AD_ID, 1);
    }
}
