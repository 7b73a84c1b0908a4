/*
 * Drives the browser's WebView chrome client and JS bridge from tests. Each test calls x5 to
 * launch a browsing activity, then feeds callbacks straight into the inner WebView's clients: JS
 * alerts, geolocation and page permission prompts, file choosers, fullscreen video and image
 * long-press. It checks the dialogs, started activities, orientation and files that result.
 * Results the app hands back to test callbacks are appended to got, so a test ends by comparing
 * got with the expected sequence. The dialog helpers read Robolectric's latest dialog, so each
 * must follow the step that showed it.
 */
package app.browser.webview;

import static android.app.Activity.RESULT_OK;
import static android.content.pm.ActivityInfo.*;
import static android.os.Environment.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.*;
import android.webkit.*;
import android.widget.TextView;
import app.browser.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.robolectric.shadows.*;

public class PageFeaturesTest extends AppTest {
	/**
	 * Records callback results in arrival order; JUnit creates a new instance per test method, so
	 * got starts empty each time.
	 */
	List<Object> got = new ArrayList<>();
	ShadowActivity sa;
	ScrollWebContainer web;

	/**
	 * verticalVideo is static and is changed by fullscreenVideo and jsBridge; resetting it here
	 * keeps one test's value from leaking into the next.
	 */
	@After public void restore() { BaseApplication.verticalVideo = true; }
	WebView w() { return inner(web); }
	WebChromeClient chrome() { return shadowOf(w()).getWebChromeClient(); }

	/**
	 * Must run first in each test: sa and web are set here, and chrome, w and pick read them. The
	 * external dir is added before launch.
	 */
	BrowserChromeClient x5() {
		ShadowEnvironment.addExternalDir("sd");
		sa = shadowOf(launchBrowsing());
		web = activity.webViewHelper.mWebView;
		return (BrowserChromeClient) web.getWebChromeClient();
	}
	Dialog dlg() { return ShadowDialog.getLatestDialog(); }
	void tap(int i) { dlg().findViewById(i).performClick(); }
	String msg() { return ((TextView) dlg().findViewById(R.id.content_text)).getText().toString(); }
	void orient(int o) { assertEquals(o, activity.getRequestedOrientation()); }
	AlertDialog ad() { return ShadowAlertDialog.getLatestAlertDialog(); }
	/**
	 * idle(10) lets work posted by the click run before the next assertion.
	 */
	void press(int b) { ad().getButton(b).performClick(); idle(10); }

	@Test // alert/confirm show the message; sure confirms, cancel cancels
	public void jsDialogs() {
		x5();
		// For i 0 and 1 onJsAlert is used, for 2 and 3 onJsConfirm. Even i taps sure and odd i
		// taps cancel, so got ends ok, no, ok, no: the JsResult lambda logs confirm, wasCancelled
		// logs cancel.
		for (int i = 0; i < 4; i++) {
			var r = new JsResult(x -> got.add("ok"));
			assertTrue(i < 2 ? chrome().onJsAlert(w(), "", "m" + i, r) : chrome().onJsConfirm(w(), "", "m" + i, r));
			assertEquals("m" + i, msg());
			tap(i % 2 == 0 ? R.id.sure : R.id.cancel);
			if (shadowOf(r).wasCancelled()) got.add("no");
		}
		assertEquals(List.of("ok", "no", "ok", "no"), got);
	}

	@Test // geolocation: the asking origin's host is shown, sure grants it once, cancel dismisses and grants nothing
	public void geolocation() {
		x5();
		GeolocationPermissions.Callback cb = (o, a, k) -> got.add(o + a + k);
		chrome().onGeolocationPermissionsShowPrompt("https://frame.test/", cb);
		assertEquals("frame.test", msg());
		tap(R.id.sure);
		chrome().onGeolocationPermissionsShowPrompt("https://frame.test/", cb);
		tap(R.id.cancel);
		assertFalse(dlg().isShowing());
		assertEquals(List.of("https://frame.test/truefalse"), got);
	}

	@Test // page permission: blank names ask nothing, the request is granted
	public void pagePermission() {
		x5();
		// Captured before the page request so assertSame can show the request made no new system
		// permission request.
		var asked = sa.getLastRequestedPermission();
		String[] res = {"r"};
		chrome().onPermissionRequest(new PermissionRequest() {
			public Uri getOrigin() { return null; }
			public String[] getResources() { return res; }
			public void grant(String[] r) { got.add(r); }
			public void deny() {}
		});
		idle(10);
		assertArrayEquals(res, (String[]) got.get(0));
		assertSame(asked, sa.getLastRequestedPermission());
	}

	/**
	 * Opens a chooser, clicks item i in the alert and returns the activity started for a result.
	 * The callback logs each delivered Uri array as a List, or null.
	 */
	ShadowActivity.IntentForResult pick(int i) {
		assertTrue(chrome().onShowFileChooser(w(), v -> got.add(v == null ? null : Arrays.asList(v)), null));
		shadowOf(ad()).clickOnItem(i);
		return sa.getNextStartedActivityForResult();
	}

	@Test // upload: camera (its URI serves the photo's file), single and multiple file choosers, cancel
	public void fileUpload() throws Exception {
		x5();
		// Item 0 is the camera: its permission request lists CAMERA third, it uses request code
		// 11, and its output URI is read from the intent's extra.
		var f = pick(0);
		assertEquals("android.permission.CAMERA", sa.getLastRequestedPermission().requestedPermissions[2]);
		assertEquals(11, f.requestCode);
		Uri cam = f.intent.getParcelableExtra(""), a = Uri.parse("x:1"), b = Uri.parse("x:2");
		sa.receiveResult(f.intent, RESULT_OK, null);
		byte[] photo = {1, 2, 3};
		// The photo is written after the result, to the files-dir file named by the URI's last
		// segment. Reading the delivered URI through the content resolver returns those bytes,
		// showing that the URI maps to that file.
		Files.write(new File(activity.getFilesDir(), cam.getLastPathSegment()).toPath(), photo);
		try (InputStream in = activity.getContentResolver().openInputStream((Uri) ((List<?>) got.get(0)).get(0))) {
			assertArrayEquals(photo, in.readAllBytes());
		}
		f = pick(1);
		assertEquals(BrowserActivity.FILE_CHOOSER_REQUEST_CODE, f.requestCode);
		sa.receiveResult(f.intent, RESULT_OK, new Intent().setData(a));
		f = pick(2);
		assertEquals("*/*", ((Intent) f.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		ClipData c = ClipData.newRawUri("", a);
		c.addItem(new ClipData.Item(b));
		Intent t = new Intent();
		t.setClipData(c);
		sa.receiveResult(f.intent, RESULT_OK, t);
		// Cancelling the chooser dialog delivers null, the last entry expected in got.
		chrome().onShowFileChooser(w(), got::add, null);
		ad().cancel();
		idle(10);
		assertEquals(Arrays.asList(List.of(cam), List.of(a), List.of(a, b), null), got);
	}

	@Test // legacy single-file callback: camera, chooser, cancelled result
	public void legacyUpload() {
		x5();
		// Round i=0 picks the camera (item 0), i=1 the chooser (item 1), both with RESULT_OK; i=2
		// picks the camera again with result code 0 and delivers null. Only the chooser's x:1 is
		// checked by value; the camera's URI is only checked as non-null.
		for (int i = 0; i < 3; i++) {
			chrome().openFileChooser(got::add, "", "");
			shadowOf(ad()).clickOnItem(i % 2);
			sa.receiveResult(sa.getNextStartedActivityForResult().intent, i < 2 ? RESULT_OK : 0,
					new Intent().setData(Uri.parse("x:" + i)));
		}
		assertNotNull(got.get(0));
		assertEquals(Arrays.asList(Uri.parse("x:1"), null), got.subList(1, 3));
	}

	@Test // checkPermission: granted; on 30+ the upload path shows its dialog; below, blank name asked, blank toast
	public void checkPermission() {
		x5();
		assertTrue(activity.checkPermission());
		// Setting the MANAGE_EXTERNAL_STORAGE op to errored makes the chooser path show its
		// permission dialog; it is the second most recent shown dialog, as another opens after it.
		shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
				activity.getApplicationInfo().uid, "app.browser", AppOpsManager.MODE_ERRORED);
		activity.openImageChooserActivity();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		AlertDialog perm = (AlertDialog) shown.get(shown.size() - 2);
		assertEquals("gidihbdbeal", shadowOf(perm).getTitle());
		perm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertFalse(perm.isShowing());
		// SDK_INT is faked as 29 only around the check, and the finally block restores 35 even if
		// the assert fails. Below 30 the check returns false and leaves an alert whose positive
		// button requests permissions.
		setStaticField(Build.VERSION.class, "SDK_INT", 29);
		try { assertFalse(activity.checkPermission()); } finally { setStaticField(Build.VERSION.class, "SDK_INT", 35); }
		press(AlertDialog.BUTTON_POSITIVE);
		assertArrayEquals(new String[] {""}, sa.getLastRequestedPermission().requestedPermissions);
		assertEquals("", ShadowToast.getTextOfLatestToast());
	}

	@Test // fullscreen video, direction button, restore; 2nd or in-page one ends at once
	public void fullscreenVideo() {
		BrowserConfig.replaceflag_IS_SHOW_DIRECTION = true;
		var c = x5();
		BaseApplication.verticalVideo = false;
		View v = new View(activity), bar = activity.findViewById(R.id.topSearchBar), d = activity.getWindow().getDecorView();
		// A second onShowCustomView while one is showing ends at once, so its 2 is logged first.
		// The first view is attached to the decor view, the top bar and web container are hidden,
		// and landscape is requested.
		c.onShowCustomView(v, () -> got.add(v));
		c.onShowCustomView(new View(activity), () -> got.add(2));
		assertSame(d, v.getParent());
		orient(SCREEN_ORIENTATION_LANDSCAPE);
		assertEquals(List.of(GONE, GONE), List.of(bar.getVisibility(), web.getVisibility()));
		View b = c.directionButton;
		// The direction button switches to portrait; after 2000 of idle the orientation is
		// landscape again, and the button leaves the decor only after 60000 more.
		b.performClick();
		orient(SCREEN_ORIENTATION_PORTRAIT);
		idle(2000);
		orient(SCREEN_ORIENTATION_LANDSCAPE);
		assertSame(d, b.getParent());
		idle(60000);
		assertNull(b.getParent());
		c.onHideCustomView();
		assertNull(v.getParent());
		assertEquals(List.of(VISIBLE, VISIBLE), List.of(bar.getVisibility(), web.getVisibility()));
		orient(SCREEN_ORIENTATION_PORTRAIT);
		// With full video in the browser enabled, onShowCustomView ends at once, logging 0 without
		// attaching v.
		BrowserConfig.replaceflag_IS_FULLVIDEO_INBROWSER = true;
		c.onShowCustomView(v, () -> got.add(0));
		assertNull(v.getParent());
		assertEquals(List.of(2, v, 0), got);
		// The progress view is a ViewGroup created once; later calls return the same instance.
		View p = chrome().getVideoLoadingProgressView();
		assertTrue(p instanceof ViewGroup);
		assertSame(p, chrome().getVideoLoadingProgressView());
	}

	@Test // JS bridge: down writes the file; a finished page's openImage opens one image; getSource("") sets the flag
	public void jsBridge() throws Exception {
		x5();
		var j = (ImageJsBridge) shadowOf(w()).getJavascriptInterface("imageBridge");
		byte[] bytes = {0, 1, -56, 42};
		// down decodes the base64 after the comma of a data URL and writes the bytes, under the
		// given name, to the public Downloads directory.
		j.down("data:x;base64," + Base64.encodeToString(bytes, 0), "t3a");
		assertArrayEquals(bytes, Files.readAllBytes(new File(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), "t3a").toPath()));
		// openImage takes effect once the page has finished; of the two calls only the first
		// loads, so the last loaded URL is a.png.
		shadowOf(w()).getWebViewClient().onPageFinished(w(), "p");
		j.openImage("http://i.t/a.png");
		j.openImage("http://i.t/b.png");
		assertEquals("http://i.t/a.png", shadowOf(w()).getLastLoadedUrl());
		BaseApplication.verticalVideo = false;
		// A non-empty source leaves verticalVideo false; an empty one sets it true.
		j.getSource("x");
		assertFalse(BaseApplication.verticalVideo);
		j.getSource("");
		assertTrue(BaseApplication.verticalVideo);
	}

	/**
	 * Encodes a 5 by 7 image of type 1 (TYPE_INT_RGB) as PNG with AWT's ImageIO, giving real image
	 * bytes for the data URL.
	 */
	static byte[] png() throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(5, 7, 1), "png", o);
		return o.toByteArray();
	}

	void saved(String ext) throws Exception {
		// The save can finish after the long click returns, so this polls the media scanner's
		// paths every 50 ms for up to 100 tries, about 5 s. The one saved file must be the only
		// file in public Pictures, end with ext and be non-empty.
		for (int i = 0; i < 100 && getSavedPaths().isEmpty(); i++) Thread.sleep(50);
		var f = new File(getSavedPaths().iterator().next());
		assertEquals(List.of(f), List.of(getExternalStoragePublicDirectory(DIRECTORY_PICTURES).listFiles()));
		assertTrue(f.getName().endsWith(ext) && f.length() > 0);
	}

	@Test // long click on an image: blank prefix: base64 branch for all; data: image saved
	public void saveImage() throws Exception {
		x5();
		// View has no getter for its long-click listener, so it is read by reflection through
		// mListenerInfo.
		View.OnLongClickListener l = getField(getField(w(), "mListenerInfo"), "mOnLongClickListener");
		shadowOf(w()).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
				"data:image/png;base64," + Base64.encodeToString(png(), 0)));
		assertTrue(l.onLongClick(w()));
		saved(".png");
	}
}
