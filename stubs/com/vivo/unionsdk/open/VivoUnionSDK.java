// Stand-in for the account SDK: no sign-in service here, so login signs in a stand-in account
// with a fresh open id, and its real name counts as filled once the fill-in form has run.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Each call answers later on the main thread with fixed results: a signed-in account always
 * reports age 18, filling the real name always reports status 0, and exit confirms without asking
 * anyone.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static VivoAccountCallback sAccountCallback;
    private static String sOpenId;
    private static boolean sRealNameFilled = false;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk, app id: " + appId + ", debug: " + debug);
        // A newly started app has nobody signed in.
        sOpenId = null;
        sRealNameFilled = false;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        final String openId = UUID.randomUUID().toString();
        final String authToken = UUID.randomUUID().toString();
        Log.i(TAG, "login, open id: " + openId);
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                sOpenId = openId;
                sRealNameFilled = false;
                sAccountCallback.onVivoAccountLogin("stand-in player", openId, authToken);
            }
        });
    }

    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sOpenId == null) {
                    callback.onGetRealNameInfoFailed();
                } else {
                    callback.onGetRealNameInfoSucc(sRealNameFilled, 18);
                }
            }
        });
    }

    public static void fillRealNameInfo(Activity activity, final FillRealNameCallback callback) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "fillRealNameInfo: the user filled in the form");
                sRealNameFilled = true;
                callback.onRealNameStatus(0);
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onExitConfirm();
            }
        });
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo: " + roleInfo);
    }

    public static void jumpTo(VivoConstants.JumpType jumpType) {
        Log.i(TAG, "jumpTo: " + jumpType);
    }
}
