/*
 * Checks the welcome screen that comes before browsing. Three behaviours are covered: a countdown
 * in counterText that hands over to the website container, early skips by tapping the image or the
 * counter, and a licence panel that, when enabled, must be agreed to before the countdown runs.
 * Each test launches through the AppTest helpers and advances time with idle. The shown helper
 * then asserts that the website container is visible, the welcome container is gone and the web
 * view's last URL matches.
 */
package app.browser;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.browser.config.ConfigStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WelcomeTest extends AppTest {
    /**
     * HOME is the URL expected when there is no deep link; DEEP is passed as the data of an
     * ACTION_VIEW intent.
     */
    static final String HOME = "https://www.example.com/?nullunknown", DEEP = "http://127.0.0.1/d";

    void shown(String url) {
        assertEquals(VISIBLE, activity.websiteContainer.getVisibility());
        assertEquals(GONE, activity.welcomeContainer.getVisibility());
        assertEquals(url, lastUrl(activity.webView));
    }

    @Test // countdown shows seconds, then jump() loads the deep link; welcome off loads home at start
    public void countdown() {
        // The counter drops one per 1000 of idle time: 3 at launch, 2 after 1000, and after 3000
        // in all the deep link is shown.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse(DEEP)));
        assertEquals(VISIBLE, activity.welcomeContainer.getVisibility());
        assertEquals("3", activity.counterText.getText().toString());
        idle(1000);
        assertEquals("2", activity.counterText.getText().toString());
        assertEquals(INVISIBLE, activity.websiteContainer.getVisibility());
        idle(2000);
        shown(DEEP);
        launchBrowsing();
        shown(HOME);
    }

    @Test // welcome click and counter click jump at once; the countdown's end doesn't jump again
    public void skip() {
        launch();
        idle(50);
        activity.welcomeImage.performClick();
        shown(HOME);
        // Loading DEEP and then idling past the original countdown proves the timer was stopped by
        // the click; had it still fired, its jump would have replaced DEEP with HOME.
        activity.webView.loadUrl(DEEP);
        idle(3000);
        assertEquals(DEEP, lastUrl(activity.webView));
        activity.counterText.performClick();
        shown(HOME);
    }

    @Test // stored "" value not blank (the licence check reads it as a date): panel only with REGLAWS; welcome click ignored; disagree toast; links; agree stores and counts down
    public void agreement() {
        // The stored entry is written before either launch so the start-up licence check reads it;
        // the static flag then alone decides whether the panel shows.
        ConfigStore.setConfig(RuntimeEnvironment.getApplication(), "", "1/1/2100");
        BrowserConfig.replaceflag_IS_SHOW_REGLAWS = false;
        launch();
        assertEquals(GONE, activity.lawsLayout.getVisibility());
        assertEquals(VISIBLE, activity.counterText.getVisibility());
        BrowserConfig.replaceflag_IS_SHOW_REGLAWS = true;
        launch();
        assertEquals(VISIBLE, activity.lawsLayout.getVisibility());
        assertEquals(GONE, activity.counterText.getVisibility());
        // With the panel up the counter is GONE; after this tap, the disagree tap and idle(4000),
        // the welcome screen is still showing, so neither the tap nor the clock jumped.
        activity.welcomeImage.performClick();
        activity.disagreeText.performClick();
        assertEquals("ebddifddejt", ShadowToast.getTextOfLatestToast());
        idle(4000);
        assertEquals(VISIBLE, activity.welcomeContainer.getVisibility());
        assertEquals(INVISIBLE, activity.websiteContainer.getVisibility());
        // Loading DEEP before each link click shows that the click replaces the agreement view's
        // last loaded URL; the close button must then hide the frame again.
        for (int id : new int[] {R.id.linkLaws, R.id.linkPrivate}) {
            activity.agreementWebView.loadUrl(DEEP);
            activity.findViewById(id).performClick();
            assertEquals(VISIBLE, activity.websiteFrame.getVisibility());
            assertEquals("", shadowOf(activity.agreementWebView).getLastLoadedUrl());
            activity.findViewById(R.id.btnCloseWeb).performClick();
            assertEquals(GONE, activity.websiteFrame.getVisibility());
        }
        // Agreeing writes the entry, hides the panel and starts the counter; 3000 of idle then
        // lands on HOME.
        activity.agreeText.performClick();
        assertEquals("", ConfigStore.getConfig(activity, "", "-"));
        assertEquals(GONE, activity.lawsLayout.getVisibility());
        assertEquals(VISIBLE, activity.counterText.getVisibility());
        idle(3000);
        shown(HOME);
    }
}
