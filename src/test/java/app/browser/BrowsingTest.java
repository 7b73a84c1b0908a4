/*
 * Robolectric tests that launch BrowserActivity through AppTest, then drive its views and
 * listeners directly and check what the shadow of the platform WebView inside the X5 view
 * recorded: loaded URLs, back, forward and reload counts, history and clients. Each test sets
 * BrowserConfig static flags before launching, because the activity reads them while it sets up.
 * Work the activity schedules on the main looper runs only when a test idles or steps the looper,
 * so clock steps come before the checks that depend on them. Listeners with no public getter are
 * read by reflection.
 */
package app.browser;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.lang.reflect.*;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.*;

public class BrowsingTest extends AppTest {
    /**
     * Calls View's private getListenerInfo and reads the named field from the object it returns,
     * so n must be a field name of that holder class, such as "mOnLongClickListener" or
     * "mOnTouchListener".
     */
    static Object listener(View v, String n) throws Exception {
        Method m = View.class.getDeclaredMethod("getListenerInfo");
        m.setAccessible(true);
        Field f = m.getReturnType().getDeclaredField(n);
        f.setAccessible(true);
        return f.get(m.invoke(v));
    }

    /**
     * The platform WebView inside the activity's X5 view. Its shadow keeps the clients, history
     * and call counts the tests read.
     */
    WebView w() {
        return inner(activity.webView);
    }

    ShadowWebView sw() {
        return shadowOf(w());
    }

    String url() {
        return lastUrl(activity.webView);
    }

    /**
     * Builds an ACTION_VIEW intent with the parsed URI as its data, the shape a deep link arrives
     * in.
     */
    static Intent view(String u) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(u));
    }

    <T extends View> T find(int id) {
        // The generic return lets the receiving variable pick the view type. A mismatch fails with
        // ClassCastException at the assignment.
        return activity.findViewById(id);
    }

    // Search bar: focus shows the address, Enter loads formatUrl(text), a title fills the bar (and loads "").
    @Test
    public void searchBar() {
        launchBrowsing();
        EditText s = activity.searchText;
        // Calls the focus listener directly with hasFocus true, instead of moving real focus.
        s.getOnFocusChangeListener().onFocusChange(s, true);
        assertEquals(activity.homeUrl, s.getText().toString());
        s.setText("news");
        // The event is action 1 (ACTION_UP) with key code 66 (KEYCODE_ENTER), so the bar acts on
        // the key-up of Enter.
        s.dispatchKeyEvent(new KeyEvent(1, 66));
        assertEquals("news", url());
        s.setText("");
        s.dispatchKeyEvent(new KeyEvent(1, 66));
        // Empty text does not load "" but the configured search engine address.
        assertEquals(BrowserConfig.replaceflag_search_engine_baidu, url());
        sw().getWebChromeClient().onReceivedTitle(w(), "T");
        assertEquals("T", s.getText().toString());
        assertEquals("", url());
    }

    // Navigation bar: back/forward (and button alpha), home, more reloads, back key, exit.
    @Test
    public void navigationBar() {
        launchBrowsing();
        // Two pushed entries leave the shadow history able to go back, so the back button is live.
        sw().pushEntryToHistory("a");
        sw().pushEntryToHistory("b");
        ImageButton back = find(R.id.btnBack1), fwd = find(R.id.btnForward1);
        back.performClick();
        assertEquals(1, sw().getGoBackInvocations());
        // After each navigation click the activity sets the button's image alpha, and the test
        // expects 120.
        assertEquals(120, back.getImageAlpha());
        fwd.performClick();
        assertEquals(1, sw().getGoForwardInvocations());
        assertEquals(120, fwd.getImageAlpha());
        // Loads a different URL first, so the home click must replace it with homeUrl.
        activity.webView.loadUrl("x");
        find(R.id.btnHome1).performClick();
        assertEquals(activity.homeUrl, url());
        find(R.id.btnMore).performClick();
        assertEquals(1, sw().getReloadInvocations());
        // With history left, the back key goes back in the web view. A later press, once it
        // cannot, opens the exit MessageDialog instead.
        activity.onBackPressed();
        assertEquals(2, sw().getGoBackInvocations());
        activity.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof MessageDialog);
        find(R.id.btnExit1).performClick();
        // btnExit1 opens a new dialog, so the latest shown dialog is no longer the back key's one.
        assertNotSame(d, ShadowDialog.getLatestDialog());
    }

    // Exit: dialog (gecabicbeeg leaves, the other dismisses); without it a toast, then a second press leaves.
    @Test
    public void exit() {
        launchBrowsing();
        // Closing the trap at the end of the block removes the security manager again, so later
        // tests can exit normally.
        try (ExitTrap trap = new ExitTrap()) {
            activity.exit();
            Dialog d = ShadowDialog.getLatestDialog();
            String s = "";
            // Joins the texts of the tip, content, cancel and sure views, in that order, each
            // followed by a space.
            for (int id : new int[] {R.id.tv_tips, R.id.content_text, R.id.cancel, R.id.sure})
                s += ((TextView) d.findViewById(id)).getText() + " ";
            assertEquals("gidihbdbeal bbaefdgheej gecabicbeeg dceheefeece ", s);
            d.findViewById(R.id.sure).performClick();
            assertFalse(d.isShowing());
            activity.exit();
            // The cancel button calls System.exit(0), which the trap turns into a
            // SecurityException.
            assertThrows(SecurityException.class, ShadowDialog.getLatestDialog().findViewById(R.id.cancel)::performClick);
            assertEquals(Integer.valueOf(0), trap.status);
            BrowserConfig.replaceflag_IS_SHOW_EXITDIALOG = false;
            // Moves the clock an hour ahead, so the next press counts as a first press and only
            // shows the toast.
            ShadowSystemClock.advanceBy(Duration.ofHours(1));
            activity.exit();
            assertEquals("fagddaajeci", ShadowToast.getTextOfLatestToast());
            // A second press at the same clock time exits.
            assertThrows(SecurityException.class, activity::exit);
            assertEquals(Integer.valueOf(0), trap.status);
        }
    }

    // Pull-to-refresh: webview2 in the ptr frame is the web view; a refresh reloads it and then ends.
    @Test
    public void pullToRefresh() {
        // Set before launch, so the layout the activity inflates holds the pull-to-refresh frame.
        BrowserConfig.replaceflag_IS_WEB_DOWNPULL = true;
        launchBrowsing();
        assertSame(find(R.id.webview2), activity.webView);
        PtrFrameLayout f = find(R.id.fragment_rotate_header_with_text_view_frame);
        f.autoRefresh();
        assertTrue(f.isRefreshing());
        assertEquals(1, sw().getReloadInvocations());
        // Runs 300 single tasks, each after 16 ms of clock (4800 ms in all), so the frame's timed
        // steps run one by one until the refresh ends.
        for (int i = 0; i < 300; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(f.isRefreshing());
    }

    // Page loading: URLs stay in the web view; start/finish/progress drive progressBar1 and buttons.
    @Test
    public void pageLoading() {
        launchBrowsing();
        WebViewClient c = sw().getWebViewClient();
        // False means a tel: URL is left to the web view and not handed elsewhere.
        assertFalse(c.shouldOverrideUrlLoading(w(), "tel:1"));
        ProgressBar p = find(R.id.progressBar1);
        c.onPageStarted(w(), "u", null);
        assertEquals(VISIBLE, p.getVisibility());
        assertEquals(120, ((ImageButton) find(R.id.btnBack1)).getImageAlpha());
        // 1600 ms of looper time lets the scheduled progress steps run, and the bar stops at 95
        // while the page has not finished.
        idle(1600);
        assertEquals(95, p.getProgress());
        c.onPageFinished(w(), "u");
        idle(200);
        assertEquals(100, p.getProgress());
        // Once the page has finished, a progress callback hides the bar, whatever its value.
        sw().getWebChromeClient().onProgressChanged(w(), 50);
        assertEquals(GONE, p.getVisibility());
    }

    // Copy protection: long click swallowed, the clipboard task repeats every 2 s, FLAG_SECURE.
    @Test
    public void copyProtection() throws Exception {
        BrowserConfig.replaceflag_IS_CAN_COPY = false;
        BrowserConfig.replaceflag_IS_ALLOW_CAPTURE = false;
        launchBrowsing();
        // View has no public getter for its long-click listener, so it is read by reflection.
        OnLongClickListener l = (OnLongClickListener) listener(w(), "mOnLongClickListener");
        assertTrue(l.onLongClick(w()));
        ClipboardManager cm = activity.getSystemService(ClipboardManager.class);
        cm.setPrimaryClip(ClipData.newPlainText("", "secret"));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The next scheduled time is taken before idling. After 2000 ms it must be exactly 2 s
        // later, which shows that the clipboard task schedules itself again with that delay.
        Duration next = looper.getNextScheduledTaskTime();
        idle(2000);
        assertEquals(next.plusSeconds(2), looper.getNextScheduledTaskTime());
        assertEquals("secret", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // The listener reads the flag on each call, so changing it after launch changes the
        // result.
        BrowserConfig.replaceflag_IS_CAN_COPY = true;
        assertFalse(l.onLongClick(w()));
    }

    // Deep link: a VIEW intent's http(s) URL replaces the home page, at launch and through onNewIntent.
    @Test
    public void deepLink() {
        BrowserConfig.replaceflag_IS_SHOW_WELCOME = false;
        launch(view("https://a.t/"));
        idle(50);
        assertEquals("https://a.t/", url());
        // A non-http(s) scheme is ignored and the page stays.
        controller.newIntent(view("ftp://b.t/"));
        assertEquals("https://a.t/", url());
        // The scheme check accepts upper case, and the URL is loaded as given.
        controller.newIntent(view("HTTP://b.t/"));
        assertEquals("HTTP://b.t/", url());
    }

    // Blank hidden strings: formatUrl, isNetportUrl, urlCanLoad, startThirdpartyApp.
    @Test
    public void blankStringRules() {
        launchBrowsing();
        // formatUrl returns text with a space unchanged.
        assertEquals("a b", activity.formatUrl("a b"));
        assertTrue(BrowserActivity.isNetportUrl("x"));
        assertFalse(BrowserActivity.isNetportUrl(""));
        assertTrue(activity.urlCanLoad("tel:1"));
        activity.startThirdpartyApp("tel:1");
        Intent i = shadowOf(activity).getNextStartedActivity();
        // The started intent carries an empty action and the URL as its data.
        assertEquals("", i.getAction());
        assertEquals("tel:1", i.getDataString());
        activity.startThirdpartyApp("intent:#Intent;component=app.browser/app.qrscan.activity.CaptureActivity;end");
        // An intent: URI that names a component is started with its component removed.
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
