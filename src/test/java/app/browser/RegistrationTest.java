/*
 * Tests the dialogs the activity and RegisterHelper open at launch: the tips dialog, the update
 * check against a local HttpServer, the registration form and the check of a stored date kept in
 * ConfigStore preferences. The form is read from the latest AlertDialog's custom view, and its
 * children are addressed by index. Clicks idle the looper briefly, so work the dialogs post runs
 * before the checks.
 */
package app.browser;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import app.ads.core.*;
import app.browser.config.ConfigStore;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.robolectric.shadows.*;

public class RegistrationTest extends AppTest {
    /**
     * The custom view of the latest AlertDialog, or null when it has none, as for the expired
     * dialog.
     */
    static ViewGroup form() {
        return (ViewGroup) shadowOf(getLatestAlertDialog()).getView();
    }

    static String text(int child) {
        return ((TextView) form().getChildAt(child)).getText().toString();
    }

    /**
     * Idles 10 ms after the click, so work the button posts has run.
     */
    static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        idle(10);
    }

    // Tips dialog: the info, not cancelable when so set; its button opens the tips URL
    @Test
    public void tipsDialog() {
        BrowserConfig.replaceflag_IS_SHOW_TIPSDIALOG = true;
        BrowserConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG = false;
        launch();
        // The first dialog shown at launch is the tips dialog.
        AlertDialog tips = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(BrowserConfig.replaceflag_TIPS_DIALOG_INFO, shadowOf(tips).getMessage());
        assertFalse(shadowOf(tips).isCancelable());
        click(tips, BUTTON_POSITIVE);
        assertEquals(Uri.parse(BrowserConfig.replaceflag_TIPS_DIALOG_URL), shadowOf(activity).getNextStartedActivity().getData());
    }

    // Update check: fetches the XML once a day, or at each launch when so set; blank element names: no update dialog
    @Test
    public void updateCheck() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Counts each request after it has been answered with the same small XML document.
        server.createContext("/", x -> {
            byte[] xml = "<update><version>2</version></update>".getBytes();
            x.sendResponseHeaders(200, xml.length);
            x.getResponseBody().write(xml);
            x.close();
            hits.incrementAndGet();
        });
        server.start();
        BrowserConfig.replaceflag_IS_SHOW_CHECKVERSION = true;
        BrowserConfig.replaceflag_CHECKVERSION_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.xml";
        // Three launches. The first fetches once, the second on the same day does not (the count
        // stays 1), and the third, with the every-launch flag, fetches again (2).
        for (int want : new int[] {1, 1, 2}) {
            BrowserConfig.replaceflag_CHECKVERSION_EVERYTIME = want == 2;
            launch();
            int shown = ShadowDialog.getShownDialogs().size();
            // Waits up to 3 s of real time for the expected count, then 200 ms more, so an extra
            // fetch would show in the count.
            for (int i = 0; i < 300 && hits.get() < want; i++) Thread.sleep(10);
            Thread.sleep(200);
            idle(50);
            assertEquals(want, hits.get());
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
        }
        server.stop(0);
    }

    // Registration at start: code copied, search key blocked, made-up code fails, cancel asks then leaves
    @Test
    public void registration() {
        launch();
        AlertDialog reg = getLatestAlertDialog();
        assertEquals(BrowserConfig.replaceflag_REGMACHINE_TIPS, text(0));
        EditText code = (EditText) form().getChildAt(2);
        assertEquals("nullunknown", code.getText().toString());
        // The code field has no key listener, so it cannot be typed into, and clicking it copies
        // its text to the clipboard.
        assertNull(code.getKeyListener());
        code.performClick();
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals("nullunknown", clip.getItemAt(0).getText().toString());
        // Key code 84 is KEYCODE_SEARCH, and the dialog consumes it, while an ordinary letter
        // passes through.
        assertTrue(reg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 84)));
        assertFalse(reg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        ((EditText) form().getChildAt(4)).setText("123456");
        // With a made-up code the confirm ends in an exception, and nothing is written to the
        // ConfigStore preferences.
        assertThrows(NullPointerException.class, () -> click(reg, BUTTON_POSITIVE));
        idle(10);
        assertTrue(activity.getSharedPreferences(ConfigStore.PREFS_NAME, 0).getAll().isEmpty());
        // Cancel on the form opens a confirm. Its negative button returns to the form, which stays
        // shown, while cancelling again and confirming exits with status 0.
        click(reg, BUTTON_NEGATIVE);
        click(getLatestAlertDialog(), BUTTON_NEGATIVE);
        assertTrue(reg.isShowing());
        click(reg, BUTTON_NEGATIVE);
        try (ExitTrap trap = new ExitTrap()) {
            assertThrows(SecurityException.class, () -> click(getLatestAlertDialog(), BUTTON_POSITIVE));
            assertEquals(Integer.valueOf(0), trap.status);
        }
    }

    // Stored date: past, expired dialog then registration; future, toast and registration
    @Test
    public void expiry() {
        launch();
        SharedPreferences prefs = activity.getSharedPreferences(ConfigStore.PREFS_NAME, 0);
        // Stores a past date under the key the stored date is read from.
        prefs.edit().putString("", "Jan 1, 2000").commit();
        RegisterHelper.show(activity, "P", "k");
        AlertDialog expired = getLatestAlertDialog();
        // The expired dialog has no custom view and cannot be cancelled. Its negative button leads
        // to the form, whose first line is the tips text passed to show.
        assertNull(form());
        assertFalse(shadowOf(expired).isCancelable());
        click(expired, BUTTON_NEGATIVE);
        assertEquals("P", text(0));
        // With a future date, one toast is shown and the form still opens.
        prefs.edit().putString("", "Jan 1, 2999").commit();
        int toasts = ShadowToast.shownToastCount();
        RegisterHelper.show(activity, "F", "k");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals("F", text(0));
    }
}
