/*
 * Robolectric tests of the ad flows on an activity launched through AppTest, with ads switched on
 * before each test. Private fields are reached by reflection through f, and dialogs through
 * ShadowDialog's latest dialog.
 */
package app.ads.core;

import static android.view.View.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.browser.*;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.webshell.browser.util.WelcomeAdLoader;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppTest {
    @Before
    public void adsOn() {
        // The flag is static, so it is set again before each test; popup turns it off.
        BrowserConfig.replaceflag_IS_SHOW_AD = true;
    }

    /**
     * Returns the named declared field made accessible; a static one is then read or written with
     * a null target, as randomAds does.
     */
    static Field f(Class<?> c, String n) throws Exception {
        Field f = c.getDeclaredField(n);
        f.setAccessible(true);
        return f;
    }

    TextView info() {
        return activity.findViewById(R.id.txtAdInfo);
    }

    @Test // start inits the SDK; launch loads the info-flow ad; the first ad is kept; load error toasts
    public void start() {
        NativeAdManager m = NativeAdManager.getInstance();
        m.expressAd = null;
        launchBrowsing();
        TTNativeExpressAd a = m.expressAd, b = m.getAd(activity, "");
        AdLoadListener l = new AdLoadListener(m, activity);
        // A two-ad list and then an empty list arrive; neither replaces a, the ad already held.
        l.onNativeExpressAdLoad(List.of(a, b));
        l.onNativeExpressAdLoad(List.of());
        assertSame(a, m.expressAd);
        l.onError(3, "e");
        // The toast joins message and code: "e" and 3 give e3.
        assertEquals("e3", ShadowToast.getTextOfLatestToast());
    }

    @Test // exit with an ad: ConfirmDialog holds the ad's view; cancel dismisses; positive exits
    public void exitWithAd() {
        launchBrowsing();
        View exit = activity.findViewById(R.id.btnExit1);
        exit.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ConfirmDialog);
        // The tips view shares a parent with the ad's view, so the dialog hosts that ad view.
        assertSame(d.findViewById(R.id.tv_tips).getParent(),
                NativeAdManager.getInstance().expressAd.getExpressAdView().getParent());
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        exit.performClick();
        // ExitTrap records the status passed to System.exit, expected here to be 0.
        try (ExitTrap t = new ExitTrap()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
            assertEquals(Integer.valueOf(0), t.status);
        }
        assertTrue(activity.isFinishing());
    }

    @Test // exit before an ad has loaded: MessageDialog; the gecabicbeeg button exits, the other dismisses
    public void exitWithoutAd() {
        launchBrowsing();
        NativeAdManager.getInstance().expressAd = null;
        activity.exit();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MessageDialog);
        d.findViewById(R.id.sure).performClick();
        assertFalse(d.isShowing());
        // Cleared again so the second exit also takes the path without an ad.
        NativeAdManager.getInstance().expressAd = null;
        activity.exit();
        TextView no = ShadowDialog.getLatestDialog().findViewById(R.id.cancel);
        assertEquals("gecabicbeeg", no.getText().toString());
        try (ExitTrap t = new ExitTrap()) {
            // The click throws SecurityException once exit is called, and the trap still records
            // status 0.
            assertThrows(SecurityException.class, no::performClick);
            assertEquals(Integer.valueOf(0), t.status);
        }
    }

    @Test // popup ad is shown in a dialog; ads off: none
    public void popup() {
        launchBrowsing();
        AdManager.addPopupAd(activity);
        // idle(n) lets n ms of scheduled time pass, as popVideoTimer shows with 59 turning into 58
        // over idle(1000).
        idle(10);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertSame(AdManager.mTTAd.getExpressAdView(), ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0));
        BrowserConfig.replaceflag_IS_SHOW_AD = false;
        AdManager.mTTAd = null;
        AdManager.addPopupAd(activity);
        idle(10);
        assertNull(AdManager.mTTAd);
    }

    @Test // reward video shows; its close runs PopVideoAd only with span > 0, as does a video error
    public void reward() {
        BrowserConfig.replaceflag_IS_SHOWADTIME = true;
        launchBrowsing();
        AdManager.showFullAd(activity);
        idle(10);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        video.dismiss();
        assertEquals(GONE, info().getVisibility());
        BrowserConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        AdManager.showFullAd(activity);
        idle(10);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(VISIBLE, info().getVisibility());
        // Hidden by hand so the visibility after the next call comes from onVideoError alone.
        info().setVisibility(GONE);
        new RewardAdListener(null).onVideoError();
        assertEquals(VISIBLE, info().getVisibility());
    }

    @Test // span > 0 at launch: PopVideoTimer counts down in txtAdInfo, hides it at the end; time text with blanks
    public void popVideoTimer() {
        BrowserConfig.replaceflag_POPVEDIOAD_SPAN = "1";
        BrowserConfig.replaceflag_IS_SHOWADTIME = true;
        launchBrowsing();
        assertEquals(VISIBLE, info().getVisibility());
        // The one-minute timer first ticks just under 60000 ms, which floors to 59 seconds; a
        // second later it reads 58.
        assertEquals("59", info().getText().toString());
        idle(1000);
        assertEquals("58", info().getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        idle(60000);
        assertEquals(GONE, info().getVisibility());
        assertNotSame(before, ShadowDialog.getLatestDialog());
        // Input is seconds: 61 is 1 min 1 s and 3725 is 1 h 2 min 5 s, so with blank unit texts
        // the digits read 11 and 125.
        assertEquals("11", activity.formatLongToTimeStr(61L));
        assertEquals("125", activity.formatLongToTimeStr(3725L));
    }

    @Test // more button: first call nothing, then a popup on every 7th counted call, a reward video on other 4th
    public void randomAds() throws Exception {
        // Resetting the static isLoaded and clickCount keeps earlier tests' clicks from shifting
        // the count.
        f(AdManager.class, "isLoaded").set(null, false);
        f(AdManager.class, "clickCount").set(null, 0);
        launchBrowsing();
        for (int i = 1; i < 17; i++) {
            Object a = AdManager.mTTAd, d = ShadowDialog.getLatestDialog();
            activity.findViewById(R.id.btnMore).performClick();
            idle(10);
            // Counting from the second click, c = i - 1: c = 7 and 14 (i = 8, 15) load a popup,
            // replacing mTTAd and adding a dialog; c = 4, 8, 12 (i = 5, 9, 13) add only a reward
            // video dialog.
            assertEquals(i == 8 || i == 15, a != AdManager.mTTAd);
            assertEquals(i == 5 || i == 8 || i == 9 || i == 13 || i == 15, d != ShadowDialog.getLatestDialog());
        }
        Dialog d = ShadowDialog.getLatestDialog();
        AdManager.addRandomAd(true, activity);
        idle(10);
        assertNotSame(d, ShadowDialog.getLatestDialog());
    }

    @Test // splash into rl_add; its time-over hides the welcome, then the countdown shows the site; skip, error, timeouts
    public void splash() throws Exception {
        launch();
        // welcomeHelper is private in BrowserActivity, so it is read by reflection.
        WelcomeAdLoader w = (WelcomeAdLoader) f(BrowserActivity.class, "welcomeHelper").get(activity);
        View welcome = activity.findViewById(R.id.divWelcome), site = activity.findViewById(R.id.divWebsite);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rl_add)).getChildCount());
        // The 3000 ms timeout posted in load is no longer pending on the handler at this point.
        assertFalse(w.timeoutHandler.hasCallbacks(w));
        assertEquals(VISIBLE, welcome.getVisibility());
        // At 2600 ms the splash's time-over has hidden the welcome but the site is not shown; 500
        // ms later, at 3100 ms, the countdown's end shows it.
        idle(2600);
        assertEquals(GONE, welcome.getVisibility());
        assertNotEquals(VISIBLE, site.getVisibility());
        idle(500);
        assertEquals(VISIBLE, site.getVisibility());
        SplashAdListenerImpl l = (SplashAdListenerImpl) w.newSplashAdListener();
        SplashInteractionListener s = new SplashInteractionListener(l);
        // Skip, load error, ad timeout and the loader's own run each hide the welcome once jumped
        // is reset.
        for (Runnable r : new Runnable[] {s::onAdSkip, () -> l.onError(1, ""), l::onTimeout, w}) {
            welcome.setVisibility(VISIBLE);
            w.jumped = false;
            r.run();
            assertEquals(GONE, welcome.getVisibility());
        }
        welcome.setVisibility(VISIBLE);
        // jumped is still set by the last run, so this run does nothing and the welcome stays
        // visible.
        w.run();
        assertEquals(VISIBLE, welcome.getVisibility());
    }
}
