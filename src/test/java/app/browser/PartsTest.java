/*
 * Tests smaller parts on their own: VoiceSearchView's layout and mic handling, the web view
 * container's settings and touch setup, NavBarUtils, and SerialExecutor's ordering. The view tests
 * launch the activity only to have a context and resources. SerialExecutor needs no activity, so
 * that test runs real threads and waits on a latch.
 */
package app.browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import app.ads.core.*;
import app.browser.webview.*;
import com.tencent.smtt.sdk.WebSettings;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.robolectric.shadows.ShadowViewConfiguration;

public class PartsTest extends AppTest {
    /**
     * A MotionEvent with action a at x and a fixed y of 100. Action 0 is DOWN and 2 is MOVE.
     */
    static MotionEvent ev(int a, int x) {
        return MotionEvent.obtain(0, 0, a, x, 100, 0);
    }

    // VoiceSearchView: web view with top margin; mic reloads, drags (>10 px consumes); search bg clicks.
    @Test
    public void voiceSearchView() throws Exception {
        launch();
        VoiceSearchView v = new VoiceSearchView(activity);
        View root = v.getView(), mic = root.findViewById(R.id.mike_icon);
        // The web view sits as the first child of rl_webview_root.
        assertSame(v.getWebView(), ((ViewGroup) root.findViewById(R.id.rl_webview_root)).getChildAt(0));
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.web_view_top_margin),
                ((ViewGroup.MarginLayoutParams) v.getWebView().getLayoutParams()).topMargin);
        mic.performClick();
        assertEquals(1, shadowOf(inner(v.getWebView())).getReloadInvocations());
        View.OnTouchListener t = (View.OnTouchListener) BrowsingTest.listener(mic, "mOnTouchListener");
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mic.getLayoutParams();
        int left = p.leftMargin;
        // A move of 5 px from the down point is not consumed. A move to 120 (20 px) is, and the
        // left margin grows by the full 20, measured from the down point and not from 105.
        assertFalse(t.onTouch(mic, ev(0, 100)));
        assertFalse(t.onTouch(mic, ev(2, 105)));
        assertTrue(t.onTouch(mic, ev(2, 120)));
        assertEquals(left + 20, p.leftMargin);
        assertTrue(root.findViewById(R.id.rl_searchbg).performClick());
    }

    // ConfigurableWebView: cache mode follows the network; layout view clickable + WebViewTouchListener.
    @Test
    public void configurableWebView() throws Exception {
        launch();
        try {
            // The flag is static, so finally restores it for the checks below and for later tests.
            NetworkStatus.isNetworkAvailable = false;
            // A container built while the flag is false uses LOAD_CACHE_ELSE_NETWORK.
            assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, new ScrollWebContainer(activity).getSettings().getCacheMode());
        } finally {
            NetworkStatus.isNetworkAvailable = true;
        }
        assertEquals(WebSettings.LOAD_DEFAULT, activity.webView.getSettings().getCacheMode());
        android.webkit.WebView w = inner(activity.webView);
        assertTrue(w.isClickable());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, w.getSettings().getMixedContentMode());
        // The class is checked by simple name only.
        assertEquals("WebViewTouchListener", BrowsingTest.listener(w, "mOnTouchListener").getClass().getSimpleName());
    }

    // NavBarUtils: hides the navigation bar only when there is one (no permanent menu key).
    @Test
    public void hideBottomUIMenu() {
        launch();
        View d = activity.getWindow().getDecorView();
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        NavBarUtils.hideBottomUIMenu(activity);
        // With a permanent menu key, the system UI flags stay 0.
        assertEquals(0, d.getSystemUiVisibility());
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        NavBarUtils.hideBottomUIMenu(activity);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, d.getSystemUiVisibility());
    }

    // SerialExecutor: tasks run one after another in order; null is ignored.
    @Test
    public void serialExecutor() throws Exception {
        List<Integer> ran = new Vector<>();
        CountDownLatch done = new CountDownLatch(1);
        SerialExecutor e = new SerialExecutor(1, 1, 0);
        // A null task is accepted without throwing.
        e.execute(null);
        for (int i = 0; i < 5; i++) {
            int n = i;
            e.execute(() -> {
                // Task n sleeps (5 - n) × 2 ms, so 10 ms for task 0 down to 2 ms for task 4. Tasks
                // run at the same time would finish in reverse order. The Vector takes adds from
                // the executor's thread.
                LockSupport.parkNanos((5 - n) * 2000000L);
                ran.add(n);
            });
        }
        // The last task opens the latch, so the wait ends after all five have run, or fails after
        // 5 s.
        e.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(0, 1, 2, 3, 4), ran);
    }
}
