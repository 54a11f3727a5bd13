/*
 * Starts the app as the launcher would: the application class, then the splash screen from the
 * package's launch intent, then MainActivity from the intent the splash started. It prints each
 * step it reaches and checks the engine's view, its init log under the GameEngine tag and the
 * pause being passed on. The second test covers the splash being stopped and restarted before it
 * hands over.
 */
package jaltelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import jaltelix.vivo.ad.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app the way Android does, and prints what it reached. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashHandsOverToTheGameScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        System.out.println("started " + app.getClass().getName());

        // Uses the manifest's launch intent so the splash is built as Android would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Engine.idle();
        // After one drain the splash ad has run, so the splash must already have started
        // MainActivity and be finishing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("splash ad dismissed, handed over to " + next.getComponent().getShortClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ViewGroup content = main.get().findViewById(android.R.id.content);
        TextView engineView = (TextView) content.getChildAt(0);
        // The engine's view shows the URL it was started with, here the stand-alone index.js.
        assertEquals("http://stand.alone.version/index.js", engineView.getText().toString());
        // The first GameEngine line is the init call; it names the proxy class and the localize
        // setting passed by MainActivity.
        String init = ShadowLog.getLogsForTag("GameEngine").get(0).msg;
        assertTrue(init, init.contains("proxy: jaltelix.RuntimeProxy"));
        assertTrue(init, init.contains("localize=true"));
        System.out.println("game screen shows the engine's view: " + engineView.getText());

        main.pause();
        // Index 2 because two GameEngine lines, the init one first, come before the pause.
        assertEquals("onPause", ShadowLog.getLogsForTag("GameEngine").get(2).msg);
    }

    @Test
    public void comingBackAfterAStopOpensTheGameScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Engine.idle();
        // Takes the first handover's intent off the queue so the check below sees only the one
        // started after the restart.
        shadowOf(splash.get()).getNextStartedActivity();
        // Going through stop and restart after the first handover must start MainActivity again
        // and still finish the splash.
        splash.pause().stop().restart().resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
