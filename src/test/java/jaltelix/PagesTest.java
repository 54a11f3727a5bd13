/*
 * Opens the privacy policy and the service agreement through JSBridge and checks that each starts
 * UrlView with the expected URL, which the page then loads into its WebView.
 */
package jaltelix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import jaltelix.url.UrlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The privacy policy and service agreement pages, opened by the game's script. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Takes the latest activity MainActivity started, checks it is UrlView, builds that page and
     * returns the URL its WebView loaded, which must equal the url extra.
     */
    private static String openedUrl(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UrlView.class.getName(), intent.getComponent().getClassName());
        UrlView page = Robolectric.buildActivity(UrlView.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        String loaded = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
        assertEquals(intent.getStringExtra("url"), loaded);
        return loaded;
    }

    @Test
    public void policyAndAgreementOpenTheirDecodedUrls() {
        MainActivity main = Engine.startMain();
        JSBridge.openPrivacyPolicy();
        Engine.idle();
        // The URL arrives decoded, with its query values in plain characters and the double slash
        // after the host kept as given.
        assertEquals("https://res.game-legal.example//app/common/privacy.html?company=示例公司", openedUrl(main));

        JSBridge.openServiceAgreement();
        Engine.idle();
        assertEquals("https://res.game-legal.example//app/common/agreement.html?app_name=暴躁摩托&company=示例公司",
                openedUrl(main));
    }
}
