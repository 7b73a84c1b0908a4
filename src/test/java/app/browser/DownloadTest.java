/*
 * Covers the download paths: the web view's download listener with downloading off or on, the
 * confirm prompt and the download bar against a local HttpServer that serves byte ranges, and the
 * file-name store in AppHelper. The download work runs on other threads, so tests poll with until,
 * which mixes looper idling with real sleeps. The server holds ranged responses on a semaphore, so
 * the test decides when each part of the body is sent and can pause and resume in between.
 */
package app.browser;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import app.ads.core.AppHelper;
import com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

public class DownloadTest extends AppTest {
    /**
     * Runs up to 300 rounds of 20 ms looper time plus 5 ms real sleep (about 1.5 s of real time),
     * then asserts the condition, so a condition that never holds fails here.
     */
    static void until(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(5);
        }
        assertTrue(c.getAsBoolean());
    }

    void start(String url) {
        // Calls the download listener registered on the inner web view with empty user agent,
        // disposition and mime type and a length of 0.
        shadowOf(inner(activity.webView)).getDownloadListener().onDownloadStart(url, "", "", "", 0);
    }

    // Page download: off, toast and openBrowser; on, the blob branch loads url+url
    @Test
    public void pageDownload() throws Exception {
        launchBrowsing();
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        // Makes the package manager resolve an intent with action "" and category "" to this
        // activity, so the lookup the no-download path does finds one.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("").addCategory(""), app);
        BrowserConfig.replaceflag_IS_ALLOW_DOWNLOAD = false;
        String url = "http://127.0.0.1:9/a.apk";
        start(url);
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("bghaheebejc", ShadowToast.getTextOfLatestToast());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, open.getDataString());
        assertEquals(activity.getComponentName(), open.getComponent());
        BrowserConfig.replaceflag_IS_ALLOW_DOWNLOAD = true;
        start(url);
        until(() -> (url + url).equals(lastUrl(activity.webView)));
        assertEquals("jfdbdcbaeat", ShadowToast.getTextOfLatestToast());
    }

    // Prompt, then the download bar: fetch, pause, resume, end byte for byte, cancel
    @Test
    public void promptAndDownload() throws Exception {
        byte[] body = new byte[40000];
        new Random(1).nextBytes(body);
        Semaphore gate = new Semaphore(0);
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Drops the "bytes=" prefix and splits with limit -1, so an open range "a-" keeps an
            // empty end part, which means up to the last byte.
            String[] r = x.getRequestHeaders().getFirst("Range").substring(6).split("-", -1);
            int a = Integer.parseInt(r[0]), b = r[1].isEmpty() ? body.length - 1 : Integer.parseInt(r[1]);
            x.getResponseHeaders().add("Content-Range", "bytes " + a + "-" + b + "/" + body.length);
            x.sendResponseHeaders(206, b - a + 1);
            // Only multi-byte ranges are counted. The first one (n 0) sends no bytes, waits at the
            // gate, then returns short of its declared length. The second (n 1) sends 4096 bytes,
            // waits, then sends the rest, for example 4096 plus 35904 for a range from 0. Any
            // other request (n 2) is sent whole at once.
            int n = b > a ? asked.getAndIncrement() : 2, cut = n == 1 ? 4096 : 0;
            try (OutputStream o = x.getResponseBody()) {
                o.write(body, a, cut);
                o.flush();
                // tryAcquire waits up to 5 s for the test to release a permit.
                if (n < 2 && gate.tryAcquire(5, TimeUnit.SECONDS) && n == 0) return;
                o.write(body, a + cut, b - a + 1 - cut);
            } catch (Exception e) {
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f.bin";
        launchBrowsing();
        // Gives the Download directory StatFs figures, so the download code finds space there.
        ShadowStatFs.registerStats(activity.getExternalFilesDir("Download"), 100000, 100000, 100000);
        new DownloadPromptRunnable(activity, activity, url).run();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(url, shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(VISIBLE, activity.downloadLayout.getVisibility());
        until(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null);
        // The download library asks for its service, and Robolectric does not run it on its own,
        // so it is built from the captured intent, then created and started here.
        Robolectric.buildService(SharedMainProcessService.class, shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // The add button's tag holds the task's listener, whose running and path fields are read
        // below.
        DownloadClickListener task = (DownloadClickListener) activity.downloadAddButton.getTag();
        until(() -> asked.get() > 0);
        // Pauses while the first response is held at the gate. The release then lets that response
        // end short.
        activity.downloadPauseButton.performClick();
        until(() -> !task.running);
        gate.release();
        Thread.sleep(100);
        // Resuming sends a new ranged request. It gets 4096 bytes and then waits, so the label can
        // show partial progress out of 40000.
        activity.downloadPauseButton.performClick();
        until(() -> activity.downloadInfoLabel.getText().toString().contains(" / 40000 ("));
        gate.release();
        // When the download ends the label shows the file path.
        until(() -> task.path.contentEquals(activity.downloadInfoLabel.getText()));
        assertTrue(task.path.endsWith("/Download/f.bin"));
        assertArrayEquals(body, Files.readAllBytes(new File(task.path).toPath()));
        activity.findViewById(R.id.mSingleDownloadCancelBtn).performClick();
        assertEquals(GONE, activity.downloadLayout.getVisibility());
        server.stop(0);
    }

    // Content-Disposition: the file name recorded for a URL, none without one
    @Test
    public void endLocalName() {
        // The header value is passed in brackets. The name comes from the quoted filename and
        // keeps its space, and a value with no filename gives null.
        AppHelper.putEndLocalName("u1", "[attachment; filename=\"a b.zip\"]");
        AppHelper.putEndLocalName("u3", "[inline]");
        assertEquals("a b.zip", AppHelper.getEndLocalName("u1"));
        assertNull(AppHelper.getEndLocalName("u3"));
    }
}
