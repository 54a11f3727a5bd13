/*
 * Drives the ads through JSBridge the way the script does, and checks the results on
 * MainActivity's views and in the engine's script log. Most tests first preload one set of ids and
 * drain the main looper, then call a show method and drain again, since ad answers are posted to
 * the main thread. Banner refresh is measured by advancing the looper clock and counting onAdReady
 * lines under the BannerManager tag.
 */
package jaltelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.jaltelix.bzmt.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The ads as the game's script drives them through JSBridge. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Starts the game screen and preloads one splash id, two banners, one interstitial and the
     * given video ids; an empty string tests the failure path.
     */
    private MainActivity preload(String videoIDs) {
        MainActivity main = Engine.startMain();
        // Ids of one kind are joined by a bar, so bannerIDs b1|b2 gives two banner ids.
        JSBridge.preloadAllAdvs("{\"splashIDs\":\"s1\",\"bannerIDs\":\"b1|b2\",\"videoIDs\":\"" + videoIDs
                + "\",\"interactionIDs\":\"i1\"}");
        Engine.idle();
        return main;
    }

    @Test
    public void preloadTellsTheScriptWhatLoaded() {
        preload("v1");
        assertTrue(Engine.scripts().contains("G_NativeAdvMgr.onRewardVideoLoaded();"));
        assertTrue(Engine.scripts().contains("G_NativeAdvMgr.onInteractionLoaded();"));
    }

    @Test
    public void bannerShowsOverTheGameAndHides() {
        MainActivity main = preload("v1");
        RelativeLayout container = main.findViewById(R.id.banner_container);
        // Preloading alone leaves the banner container hidden; only showBannerAdv makes it
        // visible.
        assertEquals(View.GONE, container.getVisibility());

        JSBridge.showBannerAdv();
        Engine.idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());

        JSBridge.hideBannerAdv();
        Engine.idle();
        assertEquals(View.GONE, container.getVisibility());
        // Hiding both hides the container and takes the banner view out of it.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void onlyTheShownAndTheNextBannerKeepRefreshing() {
        preload("v1");
        // Three show and hide rounds come first, so any banner from an earlier round that kept
        // refreshing would add to the count below.
        for (int i = 0; i < 3; i++) {
            JSBridge.showBannerAdv();
            Engine.idle();
            JSBridge.hideBannerAdv();
            Engine.idle();
        }
        JSBridge.showBannerAdv();
        Engine.idle();
        // Clearing the log drops the ready lines from preloading and the rounds above, so only the
        // next 30 seconds are counted.
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int ready = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BannerManager")) {
            ready += item.msg.equals("onAdReady") ? 1 : 0;
        }
        // Two means one ready line each from the shown banner and the next one in 30 seconds; a
        // banner from a hidden round still refreshing would raise the count.
        assertEquals(2, ready);
    }

    @Test
    public void rewardVideoPlayedToTheEndIsFinished() {
        preload("v1");
        JSBridge.showRewardVideoAdv();
        Engine.idle();
        assertTrue(Engine.scripts().contains("G_NativeAdvMgr.onRewardVideoFinished();"));
    }

    @Test
    public void interstitialShowsAndCloses() {
        preload("v1");
        JSBridge.showInteractionAdv();
        Engine.idle();
        assertTrue(Engine.scripts().contains("G_NativeAdvMgr.onInteractionClosed();"));
    }

    @Test
    public void emptyVideoIdIsAnError() {
        // An empty video id makes the reward video load fail, which reaches the script as
        // onRewardVideoError.
        preload("");
        assertTrue(Engine.scripts().contains("G_NativeAdvMgr.onRewardVideoError();"));
    }

    @Test
    public void malformedJsonPreloadsNothing() {
        MainActivity main = Engine.startMain();
        JSBridge.preloadAllAdvs("{\"bannerIDs\":");
        Engine.idle();
        assertTrue(Engine.scripts().isEmpty());
        // JSON that cannot be parsed loads nothing, runs no script and leaves no banner container
        // in the layout.
        assertEquals(null, main.findViewById(R.id.banner_container));
    }
}
