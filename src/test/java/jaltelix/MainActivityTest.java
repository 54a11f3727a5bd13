/*
 * Checks MainActivity beyond the plain launch: the no-network dialog and its retry after the
 * wireless settings, the APK update check, the script runner's hop to the main thread, and the
 * static helpers for vibration and device info. Robolectric shadows set the network state, press
 * the dialog buttons, feed back an activity result and read the vibrator.
 */
package jaltelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Clears the active network before setup, so MainActivity's start finds no connection and
     * shows its dialog instead of the engine.
     */
    private ActivityController<MainActivity> startWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void noNetworkAsksAndRetriesAfterTheSettings() {
        ActivityController<MainActivity> main = startWithoutNetwork();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Pausing and resuming with the dialog up must leave it usable, since its button is
        // clicked afterwards.
        main.pause().resume();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Engine.idle();

        // The positive button opens the wireless settings for a result; that request is read here.
        Intent settings = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        ConnectivityManager cm = (ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connects Wi-Fi before the result comes back, so the retry finds a network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // The result code is cancelled and the engine still starts, so the retry does not depend
        // on the result code.
        shadowOf(main.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ViewGroup content = main.get().findViewById(android.R.id.content);
        // Once the retry has started the engine, its view, a TextView in these tests, is the first
        // child of the content view.
        assertTrue(content.getChildAt(0) instanceof TextView);
    }

    @Test
    public void declinedNetworkSettingsFinish() {
        ActivityController<MainActivity> main = startWithoutNetwork();
        // The negative button gives up and finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Engine.idle();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void apkUpdateCheckAnswersWhenConfigured() {
        MainActivity main = Engine.startMain();
        // Loads a config with IsHandleUpdateAPK=1 from an in-memory stream after the activity has
        // started, so the check below reads the flag as set.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes(StandardCharsets.UTF_8)));
        final List<Integer> answers = new ArrayList<Integer>();
        main.checkApkUpdate(main, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                answers.add(value);
            }
        });
        // One AutoUpdateAPK log line and a single callback value of 1 show the check ran once and
        // answered through the callback.
        assertEquals(1, ShadowLog.getLogsForTag("AutoUpdateAPK").size());
        assertEquals(List.of(1), answers);
    }

    @Test
    public void runJSHandsTheScriptToTheEngineOnTheMainThread() throws Exception {
        Engine.startMain();
        // Calls runJS from a plain thread and joins it, so the call has returned before anything
        // is checked.
        Thread caller = new Thread(new Runnable() {
            @Override
            public void run() {
                JSBridge.runJS("G_Test.ping();");
            }
        });
        caller.start();
        caller.join();
        // Nothing has reached the engine yet: runJS only posts the script, and it runs when the
        // main looper is drained below.
        assertFalse(Engine.scripts().contains("G_Test.ping();"));
        Engine.idle();
        assertEquals(List.of("G_Test.ping();"), Engine.scripts());
    }

    @Test
    public void vibrateRunsTheVibratorForTheGivenTime() {
        MainActivity main = Engine.startMain();
        // A static helper, so it reaches the vibrator through the started activity; the shadow
        // must report the 300 ms asked for.
        MainActivity.vibrate(300);
        ShadowVibrator vibrator = shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());
    }

    @Test
    public void sysInfoDescribesTheRunningDevice() throws Exception {
        MainActivity main = Engine.startMain();
        // getSysInfo is static and returns a JSON string; its model and screen size must match
        // Build and the display metrics read here.
        JSONObject info = new JSONObject(MainActivity.getSysInfo());
        DisplayMetrics dm = main.getResources().getDisplayMetrics();
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(dm.widthPixels, info.getInt("screenWidth"));
        assertEquals(dm.heightPixels, info.getInt("screenHeight"));
    }
}
