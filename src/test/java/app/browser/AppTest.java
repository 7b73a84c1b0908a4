package app.browser;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.tencent.smtt.sdk.QbSdk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Launches BrowserActivity as the app does, and steps its clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<BrowserActivity> controller;
    protected BrowserActivity activity;

    @Before
    public void quietX5() {
        QbSdk.initTbsSettings(new HashMap<>(Map.of(QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD, "false")));
    }

    protected BrowserActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    protected BrowserActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /** Launches with the welcome off, so the web view is set up and the home page loaded. */
    protected BrowserActivity launchBrowsing() {
        BrowserConfig.replaceflag_IS_SHOW_WELCOME = false;
        launch();
        idle(50);
        return activity;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The platform WebView inside the X5 web view, whose shadow holds what was loaded. */
    protected static WebView inner(com.tencent.smtt.sdk.WebView webView) {
        return (WebView) webView.getView();
    }

    protected static String lastUrl(com.tencent.smtt.sdk.WebView webView) {
        return shadowOf(inner(webView)).getLastLoadedUrl();
    }

    /** Traps System.exit: the call throws SecurityException and the status is kept. */
    protected static class ExitTrap extends SecurityManager implements AutoCloseable {
        public Integer status;

        public ExitTrap() {
            System.setSecurityManager(this);
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        @Override
        public void close() {
            System.setSecurityManager(null);
        }
    }
}
