/*
 * Hosts the game: at launch it goes full screen, locks portrait, records itself in static fields,
 * starts the vivo helper and then runs an update check before the engine is built. The check reads
 * config.ini, shows a network-settings dialog when offline (and the config asks for the check),
 * and otherwise either lets AutoUpdateAPK decide or reports 1 directly. A result of 1 creates the
 * LayaAir engine, and any other value closes the activity. The static ad, account and exit methods
 * reach the managers and the SDK helper through the static mInstance, so they only work after
 * onCreate has run. The isLoad flag gates every forwarding of lifecycle events to the engine.
 */
package jaltelix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import jaltelix.utils.GlobalUtils;
import jaltelix.vivo.VivoSDKHelper;
import jaltelix.vivo.ad.manager.BannerManager;
import jaltelix.vivo.ad.manager.InteractionManager;
import jaltelix.vivo.ad.manager.RewardVideoManager;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class  MainActivity extends Activity {
    /**
     * Request code for the network-settings screen; onActivityResult matches it to restart the
     * update check when the user comes back.
     */
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Both stay null until initEngine runs; isLoad is the guard that keeps the lifecycle methods
     * from touching them earlier.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    boolean isLoad = false;

    /**
     * Static so the static bridge methods can reach it; it is set only in onCreate, so vibrate
     * must not be called before then.
     */
    private static Vibrator m_vibrator;
    private static Activity mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so that static calls arriving during the rest of onCreate
        // already have an activity to use.
        mInstance = this;

        //隐藏掉顶部状态栏，全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Forces portrait whatever the device orientation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //设置
        JSBridge.mMainActivity = this;

        //初始化VivoSDKHelper
        VivoSDKHelper.init(this);

        m_vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);

        // This may build the engine synchronously within onCreate (config says no update handling
        // and the network is fine) or later from a callback or onActivityResult.
        checkApkUpdate(this);

        // From API 28 on, SHORT_EDGES lets the window draw into the display-cutout area so the
        // full-screen game is not letterboxed around a notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        //隐藏掉底部导航栏
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    //初始化游戏引擎
    public void initEngine() {
        // The runtime proxy is attached before any options or init call, so the engine has it from
        // the start.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);

        // Options must be set before game_plugin_init; the game URL is the fixed value the engine
        // receives for a localized standalone build.
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        // The engine's view only exists after init, so it becomes the content view only at this
        // point.
        this.setContentView(mPlugin.game_plugin_get_view());
        // Set last, so pause, resume and destroy events are forwarded only once the engine is
        // fully set up.
        isLoad = true;
    }

    ////////////////////////以下是检查APK更新的代码/////////////////////////
    public boolean isOpenNetwork(Context context) {
        // 配置为不检查网络时直接返回true
        if (!config.GetInstance().m_bCheckNetwork)
            return true;

        // Connected means an active network exists and reports both available and connected; with
        // no active network getActiveNetworkInfo returns null and the result is false.
        ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (con.getActiveNetworkInfo() != null
                && con.getActiveNetworkInfo().isAvailable()
                && con.getActiveNetworkInfo().isConnected()) {
            connected = true;
        }
        return connected;
    }

    // 进入网络设置界面
    public void settingNetwork(final Context context, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
                .setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?")
                .setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    Intent it;
                                    // Build.VERSION.SDK is the API level as a string; above API 10
                                    // the public wireless-settings action is used, and older
                                    // releases open the settings component explicitly.
                                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                                        it = new Intent(
                                                android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                                    } else {
                                        it = new Intent();
                                        ComponentName cn = new ComponentName(
                                                "com.android.settings",
                                                "com.android.settings.WirelessSettings");
                                        it.setComponent(cn);
                                        it.setAction("android.intent.action.VIEW");
                                    }
                                    ((Activity) context).startActivityForResult(it, requestCode);
                                } catch (Exception e) {
                                    // If the settings screen cannot be opened, the failure is only
                                    // printed and nothing re-triggers the check.
                                    e.printStackTrace();
                                }
                            }
                        }

                );
        builder
                .setNegativeButton(
                        "否",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining closes the activity, because the engine is never
                                // started without passing the check.
                                dialog.cancel();
                                ((Activity) context).finish();
                            }
                        });
        final AlertDialog dialog = builder.create();
        // Blocks dismissal by tapping outside, so the user has to pick one of the two buttons to
        // continue.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void checkApkUpdate(final Context context) {
        // The config singleton must be loaded here, before isOpenNetwork reads m_bCheckNetwork and
        // the update step reads IsHandleUpdateAPK.
        InputStream inputStream = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(inputStream);

        ValueCallback<Integer> callback = new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer ret) {
                // Only 1 starts the engine; for example 0 or 2 goes on to finish().
                if (ret == 1) {
                    initEngine();
                    return;
                }

                finish();
            }
        };

        checkApkUpdate(context, callback);
    }

    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        // When offline, the callback is not called on this path; the flow resumes only through the
        // dialog and onActivityResult.
        if (!isOpenNetwork(context)) {
            settingNetwork(context, AR_CHECK_UPDATE);
            return;
        }

        // 如果配置中IsHandleUpdateAPK为0，表示不处理自动更新
        if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
            Log.e("0", "==============Java流程 checkApkUpdate");
            // The result AutoUpdateAPK delivers is passed straight through to the caller's
            // callback.
            new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer ret) {
                    Log.e("", ">>>>>>>>>>>>>>>>>>");
                    callback.onReceiveValue(ret);
                }
            });
        } else {
            Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
            // Reporting 1 directly makes the callback from checkApkUpdate(Context) start the
            // engine.
            callback.onReceiveValue(1);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void vibrate(int timesms) {
        Log.e("Native Adv", "vibrate");
        // Duration is in milliseconds, for example 200 vibrates for 0.2 s; it depends on
        // m_vibrator having been set in onCreate.
        m_vibrator.vibrate(timesms);
    }

    public static String getSysInfo() {
        Log.e("Native Adv", "getSysInfo");
        return GlobalUtils.getSysInfo(mInstance);
    }

    //预加载所有广告
    public static void preloadAllAdvs(String splashCodeIds, final String bannerCodeIds, final String videoCodeIds, final String interactionCodeIds) {
        Log.e("Native Adv", "preloadAllAdvs splash codeIds: " + splashCodeIds + ", banner codeIds: " + bannerCodeIds + ", video codeIds: " + videoCodeIds + ", interaction codeIds: " + interactionCodeIds);
        // runOnUiThread runs immediately when already on the UI thread (the JSBridge path) and
        // otherwise posts the work.
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three managers are initialised in this order within one UI-thread task, so a
                // later show or load call posted after it finds them set up.
                BannerManager.init(mInstance, bannerCodeIds);
                RewardVideoManager.init(mInstance, videoCodeIds);
                InteractionManager.init(mInstance, interactionCodeIds);
            }
        });
    }

    //显示Banner广告
    public static void showBannerAdv() {
        Log.e("Native Adv", "showBannerAdv");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerManager.showAd();
            }
        });
    }

    //隐藏Banner广告
    public static void hideBannerAdv() {
        Log.e("Native Adv", "hideBannerAdv");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerManager.hideAd();
            }
        });
    }

    //加载激励视频广告
    public static void loadRewardVideoAdv() {
        Log.e("Native Adv", "loadRewardVideoAdv");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoManager.loadAd();
            }
        });
    }

    //显示激励视频广告
    public static void showRewardVideoAdv() {
        Log.e("Native Adv", "showRewardVideoAdv");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoManager.showAd();
            }
        });
    }

    //加载插屏广告
    public static void loadInteractionAdv() {
        Log.e("Native Adv", "loadInteractionAdv ");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InteractionManager.loadAd();
            }
        });
    }

    //显示插屏广告
    public static void showInteractionAdv() {
        Log.e("Native Adv", "showInteractionAdv");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InteractionManager.showAd();
            }
        });
    }

    //退出应用
    public static void exitApp() {
        Log.e("Native Adv", "exitApp");
        // Unlike the ad methods there is no runOnUiThread hop here, so the caller's thread is
        // used; through JSBridge that is already the main thread.
        VivoSDKHelper.exitApp();
    }

    //打开隐私政策
    public static void openPrivacyPolicy() {
        Log.e("Native Adv", "openPrivacyPolicy");
        VivoSDKHelper.openPrivacyPolicy();
    }

    //打开用户协议
    public static void openServiceAgreement() {
        Log.e("Native Adv", "openServiceAgreement");
        VivoSDKHelper.openServiceAgreement();
    }

    //登录
    public static void login() {
        Log.e("Native Adv", "login");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoSDKHelper.login();
            }
        });
    }

    //是否是实名
    public static void isUserRealName() {
        Log.e("Native Adv", "isUserRealName");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoSDKHelper.isUserRealName();
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rerunning reads config.ini again and checks the network again; if it is still offline
        // the dialog appears again, and other request codes are ignored.
        if (requestCode == AR_CHECK_UPDATE) {
            checkApkUpdate(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Before initEngine has run there is no engine, so the event is skipped.
        if (isLoad == true) {
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isLoad == true) {
            mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isLoad == true) {
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // No key is intercepted; back and other keys get the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }
}
