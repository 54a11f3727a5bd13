/*
 * Connects the union SDK's login, real-name check, exit dialog and forum to the game's script
 * layer. SDK callbacks become calls on G_NativeUnionMgr through JSBridge.runJS, and the legal
 * pages open in UrlView. init must run first, because it stores the activity that every other
 * method uses and builds both callbacks; isUserRealName called before init passes a null callback.
 * The state is static, so only one activity is held at a time.
 */
package jaltelix.vivo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import jaltelix.JSBridge;
import jaltelix.url.UrlView;

import java.util.Timer;
import java.util.TimerTask;

public class VivoSDKHelper {
    private static final String TAG = "VivoSDKHelper";

    /**
     * Set by init and used as the context for every SDK call and page launch; it stays null until
     * init runs.
     */
    private static Activity mMainActivity = null;

    private static VivoAccountCallback mAccountCallback = null;
    private static VivoRealNameInfoCallback mRealNameInfoCallback = null;

    public static void init(Activity mainActivity) {
        mMainActivity = mainActivity;

        // Login results map to three script events. Success passes the open id, while logout and
        // cancel carry no data, and the logout code is dropped.
        mAccountCallback = new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                // The open id is pasted unescaped between double quotes, so a value
                // containing a quote or backslash would break the script.
                JSBridge.runJS("G_NativeUnionMgr.onLoginSucc(\"" + openId + "\")");
            }

            @Override
            public void onVivoAccountLogout(int code) {
                JSBridge.runJS("G_NativeUnionMgr.onLoginOut()");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                JSBridge.runJS("G_NativeUnionMgr.onLoginFail()");
            }
        };

        // Registering here is what delivers login results to the callback above; login() only
        // starts the flow.
        VivoUnionSDK.registerAccountCallback(mMainActivity, mAccountCallback);

        // This callback is only built here and is handed to the SDK by isUserRealName, not
        // registered.
        mRealNameInfoCallback = new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean hasRealName, int age) {
                // A user without a real name is sent to the SDK's fill-in form, and the script
                // learns the outcome when the form reports back. A user who already has one gets
                // onUserRealName at once, and the age is not used.
                if (!hasRealName) {
                    VivoUnionSDK.fillRealNameInfo(mMainActivity, new FillRealNameCallback() {
                        @Override
                        public void onRealNameStatus(final int result) {
                            // The script call is delayed 100 ms and runs on a Timer thread, not on
                            // the thread that delivered the callback; the Timer ends once it has run.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    // 0 and 1 both count as a verified real name
                                    if (result != 0
                                            && result != 1)
                                        JSBridge.runJS("G_NativeUnionMgr.onUserNotRealName()");
                                    else
                                        JSBridge.runJS("G_NativeUnionMgr.onUserRealName()");
                                }
                            }, 100);
                        }
                    });
                } else {
                    JSBridge.runJS("G_NativeUnionMgr.onUserRealName()");
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                // A failed lookup is reported to the script in the same way as having no real
                // name.
                JSBridge.runJS("G_NativeUnionMgr.onUserNotRealName()");
            }
        };
    }

    /**
     * Shows the SDK's exit dialog. Only a confirm finishes the main activity; a cancel just logs.
     */
    public static void exitApp() {
        VivoUnionSDK.exit(mMainActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.e(TAG, "Cancel Exit");
            }

            @Override
            public void onExitConfirm() {
                Log.e(TAG, "Confirm Exit");
                mMainActivity.finish();
            }
        });
    }

    /**
     * Opens the privacy page in UrlView. Uri.decode turns the percent escapes in the query into
     * plain characters before the address is passed as the "url" extra.
     */
    public static void openPrivacyPolicy() {
        Intent intent = new Intent();
        intent.putExtra("url", Uri.decode("https://res.game-legal.example//app/common/privacy.html?company=%E7%A4%BA%E4%BE%8B%E5%85%AC%E5%8F%B8"));
        intent.setClass(mMainActivity, UrlView.class);
        mMainActivity.startActivity(intent);
    }

    /**
     * Works the same way as openPrivacyPolicy, but with the service agreement address.
     */
    public static void openServiceAgreement() {
        Intent intent = new Intent();
        intent.putExtra("url", Uri.decode("https://res.game-legal.example//app/common/agreement.html?app_name=%E6%9A%B4%E8%BA%81%E6%91%A9%E6%89%98&company=%E7%A4%BA%E4%BE%8B%E5%85%AC%E5%8F%B8"));
        intent.setClass(mMainActivity, UrlView.class);
        mMainActivity.startActivity(intent);
    }

    /**
     * Starts the SDK login; the result comes back through the account callback registered in init.
     */
    public static void login() {
        VivoUnionSDK.login(mMainActivity);
    }

    /**
     * The answer comes back later through the real-name callback, which ends in either
     * onUserRealName or onUserNotRealName on the script side.
     */
    public static void isUserRealName() {
        VivoUnionSDK.getRealNameInfo(mMainActivity, mRealNameInfoCallback);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    public static void openForum() {
        VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
    }
}
