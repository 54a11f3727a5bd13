/*
 * Exposes static entry points that move work onto the Android main thread and then hand it to
 * MainActivity's static methods or to the game engine. Every method posts a Runnable to one shared
 * main-looper Handler, so the call returns at once and the work runs later in the order it was
 * posted. Most methods forward directly, but preloadAllAdvs first unpacks a JSON string into four
 * ID strings. runJS goes the other way and pushes script text into the engine through ConchJNI.
 */
package jaltelix;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Bound to the main looper, so every posted Runnable runs on the UI thread whatever thread the
     * caller is on; created at class load, so it is ready before any activity exists.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in MainActivity.onCreate, so it holds the current activity only after that has run.
     */
    public static Activity mMainActivity;

    //执行js
    public static void runJS(final String code) {
        // The code is logged at error level and then executed later on the main thread, not inside
        // this call, so the caller gets no result back.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("RunJS", code);
                ConchJNI.RunJS(code);
            }
        });
    }

    //退出app
    public static void exitApp() {
        // Runs on the main thread; MainActivity.exitApp then calls the SDK helper directly with no
        // further thread switch.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.exitApp();
            }
        });
    }

    //打开隐私政策
    public static void openPrivacyPolicy() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.openPrivacyPolicy();
            }
        });
    }

    //打开用户协议
    public static void openServiceAgreement() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.openServiceAgreement();
            }
        });
    }

    //预加载所有广告
    public static void preloadAllAdvs(final String json) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The whole payload must be a JSON object with all four keys; getString throws
                    // JSONException if any key is missing, so a single absent key means none of
                    // the ad managers are initialised.
                    JSONObject jsonObject = new JSONObject(json);
                    String splashIDs = jsonObject.getString("splashIDs");
                    String bannerIDs = jsonObject.getString("bannerIDs");
                    String videoIDs = jsonObject.getString("videoIDs");
                    String interactionIDs = jsonObject.getString("interactionIDs");

                    // The values are passed on exactly as the JSON holds them; any splitting of
                    // several IDs is left to the ad managers.
                    MainActivity.preloadAllAdvs(splashIDs, bannerIDs, videoIDs, interactionIDs);
                } catch (JSONException e) {
                    // A parse failure is only printed, and no error reaches the script side.
                    e.printStackTrace();
                }
            }
        });
    }

    //显示Banner广告
    public static void showBannerAdv() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showBannerAdv();
            }
        });
    }

    //隐藏Banner广告
    public static void hideBannerAdv() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.hideBannerAdv();
            }
        });
    }

    //加载激励视频广告
    public static void loadRewardVideoAdv() {
        // Main-thread hop only; MainActivity then posts again through runOnUiThread, which runs at
        // once because it is already on the UI thread.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.loadRewardVideoAdv();
            }
        });
    }

    //显示激励视频广告
    public static void showRewardVideoAdv() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showRewardVideoAdv();
            }
        });
    }

    //加载插屏广告
    public static void loadInteractionAdv() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.loadInteractionAdv();
            }
        });
    }

    //显示插屏广告
    public static void showInteractionAdv() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showInteractionAdv();
            }
        });
    }

    //登录
    public static void login() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.login();
            }
        });
    }

    //是否实名
    public static void isUserRealName() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.isUserRealName();
            }
        });
    }
}
