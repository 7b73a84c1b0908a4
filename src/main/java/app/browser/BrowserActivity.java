/*
 * Hosts a configurable in-app browser: onCreate reads BrowserConfig flags to set orientation, full
 * screen, capture blocking, welcome and consent screens, ads, dialogs and the web container, and
 * init then configures the X5 web view and optionally loads the first page. Navigation goes
 * through formatUrl, loadUrl and jump. File uploads pass through shared callback fields that
 * openCarcme, the chooser methods and onActivityResult fill and clear in turn. Downloads go
 * through isDownloadUrl, down and the blob path. EventBus messages drive scan results, video-ad
 * timers and full-screen checks, and the registration made in onCreate is released in onDestroy.
 */
package app.browser;

import app.ads.core.AppHelper;
import app.ads.core.AppInfoUtils;
import app.browser.config.ConfigStore;
import app.ads.core.DialogUtil;
import app.ads.core.Event;
import app.ads.core.EventBus;
import app.ads.core.ImageHelper;
import app.ads.core.NativeAdManager;
import app.ads.core.PermissionUtils;
import app.ads.core.PrefsHelper;
import app.ads.core.RegisterHelper;
import app.ads.core.ToastUtil;
import com.webshell.browser.util.UiHelper;
import com.webshell.browser.util.WelcomeAdLoader;
import app.ads.core.WelcomeController;
import com.webshell.browser.scan.activity.CameraHelper;
import app.qrscan.activity.CaptureActivity;
import app.browser.webview.ScrollWebContainer;
import app.browser.webview.BrowserWebView;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.UMConfigure;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that owns every browser view, the upload callbacks and the back and exit behaviour.
 * Many small listener classes receive this instance and call back into its package-private and
 * public methods.
 */
public class BrowserActivity extends Activity {
	private static final String TAG = "==";
	/**
	 * Request code shared by both file-chooser launchers. onActivityResult routes it to the
	 * multi-file or single-file callback.
	 */
	public static final int FILE_CHOOSER_REQUEST_CODE = 10000;
	private static final int PROGRESS_MAX = 100;
	public Activity activity;
	private ImageButton backBtn, forwardBtn, exitBtn, homeBtn;
	private ImageButton moreBtn;
	private ImageView qrBtn;
	/**
	 * Set only when the launching intent carried an http or https URI. jump prefers it over
	 * homeUrl.
	 */
	private URL launchUrl;
	private static final int RETRY_LIMIT = 14;

	static String[] urlPrefixes = { StringDecoder.decode(""), StringDecoder.decode("") };
	public BrowserWebView webViewHelper;
	private LinearLayout videoContainer;
	Handler uiHandler = UiHelper.getHandler();
	/**
	 * Filled in onCreate from the configured home URL plus a device-id query parameter. It stays
	 * empty until then.
	 */
	String homeUrl = "";
	/**
	 * cameraImageUri holds the FileProvider URI of the photo file created in openCarcme.
	 * onActivityResult hands it to the page when request 11 returns.
	 */
	Uri cameraImageUri, fileUri;
	ViewGroup welcomeContainer, websiteContainer;
	WebView agreementWebView;
	ScrollWebContainer webView;
	private ProgressBar progressBar = null;
	private ScrollWebContainer defaultWebView;
	EditText searchText;
	FrameLayout websiteFrame;
	/**
	 * Multi-file upload callback. It must get exactly one onReceiveValue call and then be nulled,
	 * either with results or with null through releaseUplaod.
	 */
	public ValueCallback<Uri[]> filePathCallbacks;
	/**
	 * Single-file upload callback. It is answered with one Uri or null and cleared in the same way
	 * as filePathCallbacks.
	 */
	public ValueCallback<Uri> uploadCallback;
	private final int WELCOME_DELAY_SECONDS = 120;
	private final int OPAQUE_ALPHA = 255;
	private final int INITIAL_VALUE = 0;
	/**
	 * Oldest upload callback form, answered only for request code 0 or by releaseUplaod.
	 */
	private ValueCallback<Uri> legacyUploadCallback;
	Button downloadAddButton, downloadPauseButton;
	private Button downloadCancelButton;
	TextView downloadInfoLabel, adInfoText, agreeText, disagreeText, counterText;
	View downloadLayout;

	RelativeLayout welcomeLayout;
	ImageView welcomeImage;
	FrameLayout lawsLayout;
	public static final int DEFAULT_MODE = 0;
	private boolean isFullScreen = false;
	/**
	 * Static, so the double-press exit window is shared by every instance and starts at class load
	 * time.
	 */
	private static long lastBackPressTime = System.currentTimeMillis();
	public static final int STATE_ENABLED = 1;
	int counter = 0;
	private String id = StringDecoder.decode("");
	/**
	 * Updated by checkPermission and by onRequestPermissionsResult for request code 1. It only
	 * reflects the last check or answer.
	 */
	private boolean permissionGranted;
	/**
	 * At most one permission dialog is kept. checkPermission dismisses the old one before creating
	 * another.
	 */
	private AlertDialog permissionDialog;
	boolean pendingFlag = false;
	WelcomeController welcomeHelper;
	/**
	 * Treats input as a URL when it starts with either decoded prefix, ignoring case, or has at
	 * least three dot-separated parts. For example "a.b.c" splits into 3 parts and passes, while
	 * "a.b" yields 2 and fails unless a prefix matches. Null or empty input is never a URL.
	 */
	public static boolean isNetportUrl(String string) {
		if (string == null || string.equals("")) {
			return false;
		}

		return string.toLowerCase().startsWith(StringDecoder.decode("")) || string.toLowerCase().startsWith(StringDecoder.decode("")) || string.split("\\.").length > 2;
	}
	/**
	 * Looks for an installed activity matching a decoded action and category whose application
	 * label contains one of three decoded substrings. It opens the URL in the first match.
	 * Otherwise it falls back to a system chooser, and only if some activity can handle the view
	 * intent.
	 */
	public static void openBrowser(Context context, String url) {
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent(StringDecoder.decode(""), null);
		intent.addCategory(StringDecoder.decode(""));
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		String action = StringDecoder.decode("");
		if (list != null && list.size() > 0) {
			for (ResolveInfo ri : list) {
				// The label is lowercased with Locale.ROOT so the substring test does not depend
				// on the device language.
				String pkgName = packageManager.getApplicationLabel(ri.activityInfo.applicationInfo).toString().toLowerCase(Locale.ROOT);
				if ((pkgName.contains(StringDecoder.decode("")) || pkgName.contains(StringDecoder.decode("")) || pkgName.contains(StringDecoder.decode("")))) {
					Intent openIntent = new Intent();
					openIntent.setAction(action);
					openIntent.setData(Uri.parse(url));
					openIntent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
					context.startActivity(openIntent);
					return;
				}
			}
		}
		Intent defaultIntent = new Intent();
		defaultIntent.setAction(action);
		defaultIntent.setData(Uri.parse(url));
		// Without this check, startActivity would throw when no app can handle the URI. In that
		// case nothing is opened.
		if (defaultIntent.resolveActivity(context.getPackageManager()) != null) {
			defaultIntent.resolveActivity(context.getPackageManager());
			context.startActivity(Intent.createChooser(defaultIntent, context.getString(R.string.chdcddieecf)));
		}
	}

	private static final int PERMISSION_REQUEST_CODE = 1;

	/**
	 * Runs only after consent, either already stored or not required. The analytics SDK is
	 * initialised only when an app key is configured, and the permission prompt only when enabled.
	 */
	final void givePermissionEx() {
		if (!BrowserConfig.replaceflag_UMENG_APPKEY.equals("")) {
			UMConfigure.init(this, 1, null);
		}
		if (BrowserConfig.replaceflag_IS_SHOW_PERMISSION_ONLOAD) {
			ImageHelper.givePermissionSimple(this, false);
		}
	}

	/**
	 * Order matters here. Window features and flags are applied before setContentView, views are
	 * looked up before listeners are attached, and the method returns early when no welcome screen
	 * is configured, leaving the welcome-related fields null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setRequestedOrientation(BrowserConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// An instance started only to bring the existing task forward closes at once, so the
		// running browser keeps its page.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}

		// Consent counts as given when the stored config value equals the expected decoded value.
		// With the welcome screen disabled it is always treated as given.
		boolean isAgreed = ConfigStore.getConfig(this, StringDecoder.decode(""), StringDecoder.decode("")).equals(StringDecoder.decode(""));
		if (BrowserConfig.replaceflag_IS_SHOW_WELCOME == false) {
			isAgreed = true;
		}
		if (isAgreed) {
			givePermissionEx();
		}

		// requestWindowFeature must run before setContentView, which is why full screen is set up
		// before the layout is inflated.
		if (BrowserConfig.replaceflag_IS_FULL_SCREEN) {
			getWindow().setFormat(PixelFormat.TRANSLUCENT);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		UiHelper.setStatusBarColor(this, Color.parseColor(BrowserConfig.replaceflag_STATUSBARCOLOR));

		setContentView(R.layout.bcfiijebeac);
		homeUrl = BrowserConfig.replaceflag_mHomeUrl;
		// Appends the device id as a query parameter, choosing the separator from the configured
		// URL. For example ".../a" becomes ".../a?" plus the parameter, and ".../a?b=1" becomes
		// ".../a?b=1&" plus the parameter.
		homeUrl += (BrowserConfig.replaceflag_mHomeUrl.contains("?") ? "&" : "?") + StringDecoder.decode("") + RegisterHelper.getUniqueId(this);

		// Registration is matched by EventBus.unregister in onDestroy. message() only receives
		// events while the activity is registered.
		EventBus.register(this);

		Intent intent = this.getIntent();
		// Only http and https data URIs are kept. Malformed ones leave launchUrl null, so homeUrl
		// is used instead.
		if (intent != null && isWebUri(intent.getData())) {
			try {
				launchUrl = new URL(intent.getData().toString());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (Exception e) {
			}
		}

		try {
			if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB)
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		} catch (Exception e) {
		}

		adInfoText = findViewById(R.id.txtAdInfo);
		welcomeContainer = findViewById(R.id.divWelcome);
		websiteContainer = findViewById(R.id.divWebsite);
		defaultWebView = findViewById(R.id.webview1);
		// FLAG_SECURE blocks screenshots and screen recording of this window when capturing is not
		// allowed by the config.
		if (!BrowserConfig.replaceflag_IS_ALLOW_CAPTURE) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		// Must run before anything touches backBtn, forwardBtn or searchText, since those fields
		// are assigned inside it.
		initBtnListenser();

		PtrClassicFrameLayout refreshFrame = findViewById(R.id.fragment_rotate_header_with_text_view_frame);
		// Exactly one web container is visible: the plain one, or the pull-to-refresh frame
		// holding webview2. init picks the matching view by the same flag.
		defaultWebView.setVisibility(BrowserConfig.replaceflag_IS_WEB_DOWNPULL ? View.GONE : View.VISIBLE);
		refreshFrame.setVisibility(BrowserConfig.replaceflag_IS_WEB_DOWNPULL ? View.VISIBLE : View.GONE);
		refreshFrame.setLastUpdateTimeRelateObject(this);
		refreshFrame.setPtrHandler(new RefreshController(this, refreshFrame));
		// delayHandler is a field initialiser, so it already exists here. What message code 1
		// triggers is decided by StartupHandler.
		delayHandler.sendEmptyMessageDelayed(PERMISSION_REQUEST_CODE, 10);
		//ad
		if (BrowserConfig.replaceflag_IS_SHOW_AD) {
			NativeAdManager.getInstance().getAd(this, BrowserConfig.replaceflag_infoFlowAd);
		}

		if (BrowserConfig.replaceflag_IS_SHOW_TIPSDIALOG) {
			DialogUtil.show(this, BrowserConfig.replaceflag_TIPS_DIALOG_INFO, BrowserConfig.replaceflag_TIPS_DIALOG_URL, BrowserConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG);
		}

		if (BrowserConfig.replaceflag_IS_SHOW_CHECKVERSION) {
			AppInfoUtils.show(this, BrowserConfig.replaceflag_CHECKVERSION_URL, BrowserConfig.replaceflag_CHECKVERSION_EVERYTIME);
		}

		if (BrowserConfig.replaceflag_IS_SHOW_REGMACHINE) {
			RegisterHelper.show(this, BrowserConfig.replaceflag_REGMACHINE_TIPS, BrowserConfig.replaceflag_REGMACHINE_SECRET);
		}

		// The span is a decimal string of minutes. Zero or negative disables the timed video ad,
		// and a non-numeric value makes parseInt throw.
		if (Integer.parseInt(BrowserConfig.replaceflag_POPVEDIOAD_SPAN) > 0) {
			this.PopVideoAd();
		}

		welcomeContainer.setVisibility(BrowserConfig.replaceflag_IS_SHOW_WELCOME ? View.VISIBLE : View.GONE);

		EditText hintEditText = new EditText(this);
		hintEditText.setOnTouchListener(new NoOpTouchListener(this));
		downloadInfoLabel = findViewById(R.id.mSingleDownloadInfoLabel);
		downloadAddButton = findViewById(R.id.mSingleDownloadAddBtn);
		downloadPauseButton = findViewById(R.id.mSingleDownloadPauseBtn);
		downloadCancelButton = findViewById(R.id.mSingleDownloadCancelBtn);
		downloadLayout = findViewById(R.id.divDownload);
		if (!BrowserConfig.replaceflag_IS_ALLOW_CAPTURE) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}

		// Without a welcome screen none of the welcome, consent or countdown views are looked up
		// or wired, so those fields stay null.
		if (!BrowserConfig.replaceflag_IS_SHOW_WELCOME) {
			return;
		}

		welcomeLayout = findViewById(R.id.rl_add);
		welcomeImage = findViewById(R.id.iv_welcome);
		agreementWebView = findViewById(R.id.cfcdegdaeer);

		lawsLayout = findViewById(R.id.iv_Law);
		disagreeText = findViewById(R.id.tv_disagree);
		agreeText = findViewById(R.id.tv_agree);
		websiteFrame = findViewById(R.id.frmWebsite);
		counterText = findViewById(R.id.counterDown);

		// The consent panel is shown only when regulations are enabled and consent was not yet
		// given. Otherwise it is hidden and the welcome ad flow starts.
		if (isAgreed || !BrowserConfig.replaceflag_IS_SHOW_REGLAWS) {
			if (lawsLayout != null) {
				lawsLayout.setVisibility(View.GONE);
			}
			initWelcome();
		} else {
			if (counterText != null) {
				counterText.setVisibility(View.GONE);
			}
			if (lawsLayout != null) {
				lawsLayout.setVisibility(View.VISIBLE);
			}
		}

		findViewById(R.id.tv_disagree).setOnClickListener(new ShowToastClickListener(this));

		findViewById(R.id.tv_agree).setOnClickListener(new AgreeClickListener(this));

		// Both the welcome image and the counter listeners receive isAgreed, so they can act
		// differently before and after consent.
		findViewById(R.id.iv_welcome).setOnClickListener(new WelcomeClickListener(this, isAgreed));

		findViewById(R.id.counterDown).setOnClickListener(new CounterClickListener(this, isAgreed));

		findViewById(R.id.linkLaws).setOnClickListener(new ShowAndLoadClickListener(this));

		findViewById(R.id.linkPrivate).setOnClickListener(new ShowAndLoadClickListener(this));

		findViewById(R.id.btnCloseWeb).setOnClickListener(new HideViewClickListener(this));

		// Hidden first so the counter only appears when the countdown below actually starts.
		counterText.setVisibility(View.GONE);
		// This reduces to "regulations disabled or consent given". The timer runs 3000 ms with a
		// tick every 1000 ms, so it ticks about three times before finishing.
		if ((BrowserConfig.replaceflag_IS_SHOW_REGLAWS && isAgreed) || !BrowserConfig.replaceflag_IS_SHOW_REGLAWS) {
			counterText.setVisibility(BrowserConfig.replaceflag_IS_SHOW_COUNTER ? View.VISIBLE : View.GONE);
			WelcomeCountDownTimer welcomeCountDown = new WelcomeCountDownTimer(this, 3000, 1000);
			welcomeCountDown.start();
		}
	}

	/**
	 * Returns true only when access is already held. When a dialog is shown it returns false, and
	 * the result arrives later through the dialog listeners or onRequestPermissionsResult.
	 */
	public boolean checkPermission() {
		permissionGranted = false;
		// From Android R, all-files access is checked through Environment.isExternalStorageManager
		// and granted from a settings screen opened by OpenActivityClickListener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (!Environment.isExternalStorageManager()) {
				if (permissionDialog != null) {
					permissionDialog.dismiss();
					permissionDialog = null;
				}
				permissionDialog = new AlertDialog.Builder(this).setTitle(R.string.gidihbdbeal).setMessage(R.string.bdaigecjeeo).setNegativeButton(R.string.ccdcbdjdede, new PermissionCancelListener(this)).setPositiveButton(R.string.gecabicbeeg, new OpenActivityClickListener(this)).create();
				permissionDialog.show();
			} else {
				permissionGranted = true;
			}
		} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			// On API levels above M and below R, the decoded runtime permission is checked. The
			// dialog's positive button starts the request.
			if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
				if (permissionDialog != null) {
					permissionDialog.dismiss();
					permissionDialog = null;
				}
				permissionDialog = new AlertDialog.Builder(this).setTitle(R.string.gidihbdbeal).setMessage(R.string.bdaigecjeeo).setPositiveButton(R.string.gecabicbeeg, new PermissionRequestListener(this)).create();
				permissionDialog.show();
			} else {
				permissionGranted = true;
			}
		} else {
			// API levels up to and including M take this branch and count as granted without a
			// prompt.
			permissionGranted = true;
		}
		return permissionGranted;
	}

	public void hideWelcome() {
		welcomeContainer.setVisibility(View.GONE);
	}

	/**
	 * Shows the download bar and immediately clicks its add button, so the download for url starts
	 * at once. Cancel and pause are then wired to this activity.
	 */
	public void down(String url) {
		downloadLayout.setVisibility(View.VISIBLE);
		downloadAddButton.setOnClickListener(new DownloadClickListener(this, url));
		downloadAddButton.performClick();

		downloadCancelButton.setOnClickListener(new CancelDownloadListener(this));

		downloadPauseButton.setOnClickListener(new PauseDownloadListener(this));
	}
	/**
	 * When regulations are enabled but the stored consent value does not match, the activity
	 * restarts itself instead of continuing. Otherwise the welcome ad loads into welcomeLayout
	 * when ads are enabled.
	 */
	private void initWelcome() {
		if (BrowserConfig.replaceflag_IS_SHOW_REGLAWS && !ConfigStore.getConfig(this, StringDecoder.decode(""), StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
			this.startActivity(new Intent(this, BrowserActivity.class));
			finish();
			return;
		}
		if (BrowserConfig.replaceflag_IS_SHOW_AD) {
			welcomeHelper = new WelcomeAdLoader(this);
			welcomeHelper.load(welcomeLayout);
		}
	}

	/**
	 * Requires init to have assigned webView, since webView is set nowhere else. It loads the
	 * launch URL if there is one, otherwise the home URL, then swaps the welcome layer for the
	 * site.
	 */
	final void jump() {
		websiteContainer.setVisibility(View.VISIBLE);
		if (launchUrl == null) {
			webView.loadUrl(homeUrl);
		} else {
			webView.loadUrl(launchUrl.toString());
		}
		welcomeContainer.setVisibility(View.GONE);
	}
	/**
	 * Initialised with the instance, so it exists before onCreate posts to it. onDestroy removes
	 * its pending messages.
	 */
	Handler delayHandler = new StartupHandler(this);
	/**
	 * Starts a countdown whose length is the configured span in minutes, ticking each second. For
	 * example span "5" gives 5 * 1000 * 60 = 300000 ms.
	 */
	private void PopVideoAd() {
		if (BrowserConfig.replaceflag_IS_SHOWADTIME) {
			adInfoText.setVisibility(View.VISIBLE);
		}
		new PopVideoTimer(this, (Integer.parseInt(BrowserConfig.replaceflag_POPVEDIOAD_SPAN) * 1000) * 60, 1000).start();
	}

	/**
	 * Splits seconds into hours, minutes and seconds and adds a decoded unit after each non-zero
	 * part; seconds are always shown. For example 3725 gives minute 62 and second 5, then hour 1
	 * and minute 2, so the output is 1 hour, 2 minutes and 5 seconds.
	 */
	public String formatLongToTimeStr(Long seconds) {
		int hour = 0;
		int minute = 0;
		int second = seconds.intValue();
		if (second > 60) {
			minute = second / 60;
			second = second % 60;
		}
		if (minute > 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		return (hour > 0 ? (hour + StringDecoder.decode("")) : "") + (minute > 0 ? (minute + StringDecoder.decode("")) : "") + second + StringDecoder.decode("");
	}

	/**
	 * Asks for the needed permissions, then opens the source picker without waiting for the
	 * answer.
	 */
	public void openImageChooserActivity() {
		ImageHelper.givePermission(this);
		selectImage();
	}

	/**
	 * Creates a timestamp-named file under the app's files directory and hands its FileProvider
	 * URI to the camera. Request code 11 lets onActivityResult return cameraImageUri to the page.
	 */
	final void openCarcme() {
		String action = StringDecoder.decode("");
		Intent intent = new Intent(action);
		// 下面这句指定调用相机拍照后的照片存储的路径
		File imgFile = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decode(""));
		if (!imgFile.exists()) {
			imgFile.getParentFile().mkdirs();
		} else if (imgFile.exists()) {
			imgFile.delete();
		}
		try {
			Intent innerInent = new Intent(action);
			// The authority is the package name plus a decoded suffix. It must match the provider
			// declared for this app, or getUriForFile throws and the catch below runs.
			cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + StringDecoder.decode(""), imgFile);
			innerInent.putExtra(StringDecoder.decode(""), cameraImageUri);
			startActivityForResult(innerInent, 11);
		} catch (Exception e) {
			// On failure the error is shown and every pending upload callback is released, so the
			// page is not left waiting for a file.
			ToastUtil.showLongToast(this, e.getMessage());
			releaseUplaod();
		}
	}

	private void afterOpenCamera() {

		File f = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decode(""));
		addImageGallery(f);
	}

	/**
	 * Inserts a row into the external images table using the file's absolute path plus one more
	 * decoded column value. No image data is written here.
	 */
	private void addImageGallery(File file) {

		ContentValues values = new ContentValues();

		values.put(StringDecoder.decode(""), file.getAbsolutePath());

		values.put(StringDecoder.decode(""), StringDecoder.decode(""));

		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

	}

	/**
	 * Single-file picker. Its result returns under FILE_CHOOSER_REQUEST_CODE.
	 */
	final void openFileChooseProcess() {

		Intent i = new Intent(StringDecoder.decode(""));

		i.addCategory(StringDecoder.decode(""));

		i.setType(StringDecoder.decode(""));

		startActivityForResult(Intent.createChooser(i, StringDecoder.decode("")), FILE_CHOOSER_REQUEST_CODE);

	}

	/**
	 * Picker for any MIME type, using the same request code as openFileChooseProcess, so both
	 * share one result path.
	 */
	final void openFilesChooseProcess() {
		Intent intent = new Intent(StringDecoder.decode(""));
		// 过滤文件类型
		intent.setType("*/*");
		startActivityForResult(Intent.createChooser(intent, StringDecoder.decode("")), FILE_CHOOSER_REQUEST_CODE);
	}

	/**
	 * Offers three source options. ImageSourceListener handles the choice and
	 * ChooserCancelListener handles dismissal.
	 */
	protected void selectImage() {
		String[] items = new String[] { getString(R.string.hfaedeacebc), getString(R.string.gcgeccgaecq), getString(R.string.abefddadefa) };
		new AlertDialog.Builder(this).setItems(items, new ImageSourceListener(this)).setOnCancelListener(new ChooserCancelListener(this)).show();
	}

	/**
	 * Answers and clears every pending upload callback once. The multi and single callbacks get
	 * null, and the legacy one gets a parsed Uri.
	 */
	final void releaseUplaod() {
		if (legacyUploadCallback != null) {
			legacyUploadCallback.onReceiveValue(Uri.parse(""));
			legacyUploadCallback = null;
		}
		if (filePathCallbacks != null) {
			filePathCallbacks.onReceiveValue(null);
			filePathCallbacks = null;
		}
		if (uploadCallback != null) {
			uploadCallback.onReceiveValue(null);
			uploadCallback = null;
		}
	}

	/**
	 * A cancelled result releases all callbacks first. This leaves both upload callbacks null, so
	 * the FILE_CHOOSER_REQUEST_CODE block below returns early.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.e(TAG, StringDecoder.decode("") + requestCode + StringDecoder.decode("") + resultCode + StringDecoder.decode("") + intent);
		// 处理相机拍照操作
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request 0 answers only the legacy callback, with the returned data URI or null.
			case 0:
				if (legacyUploadCallback != null) {
					Uri uri = null;
					if (intent != null && resultCode == RESULT_OK) {
						uri = intent.getData();
					}
					legacyUploadCallback.onReceiveValue(uri);
					legacyUploadCallback = null;
				}
				break;

			// Camera result: the photo URI goes to the multi-file callback if one is pending,
			// otherwise to the single-file one.
			case 11:
				if (filePathCallbacks != null) {
					filePathCallbacks.onReceiveValue(new Uri[] { cameraImageUri });
					filePathCallbacks = null;
				} else if (uploadCallback != null) {
					uploadCallback.onReceiveValue(cameraImageUri);
					uploadCallback = null;
				}
				break;
			default:
				break;
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			releaseUplaod();
		}

		// This check runs after the switch for every result code. A result other than OK still
		// reaches the callback here, with a null Uri.
		if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
			if (uploadCallback == null && filePathCallbacks == null) {
				return;
			}
			Uri result = null;
			if (intent != null && resultCode == RESULT_OK) {
				result = intent.getData();
			}
			// A pending multi-file callback takes priority. The single-file callback is answered
			// only when no multi-file callback is waiting.
			if (filePathCallbacks != null) {
				onActivityResultAboveL(requestCode, resultCode, intent);

			} else if (uploadCallback != null) {
				uploadCallback.onReceiveValue(result);
				uploadCallback = null;
			}
		}
	}

	/**
	 * Builds the Uri array for the multi-file callback and always clears it afterwards. A non-OK
	 * result or missing data sends null.
	 */
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
		if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallbacks == null)
			return;
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String dataString = data.getDataString();
				ClipData clipData = data.getClipData();
				// Multiple selection arrives as ClipData. For example three picked files give an
				// array of three URIs.
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				// When the intent also carries a data string, it replaces any ClipData results
				// with a single-element array.
				if (dataString != null)
					results = new Uri[] { Uri.parse(dataString) };
			}
		}
		filePathCallbacks.onReceiveValue(results);
		filePathCallbacks = null;
	}
	/**
	 * Restores the stored full-screen preference, false when unset, and passes it to fullScreen.
	 */
	public void checkFullScreen() {
		isFullScreen = PrefsHelper.getBoolean(this, "", false);
		fullScreen(isFullScreen);

	}
	/**
	 * Hides or shows the top search bar and bottom bar only when the config enables them. The
	 * progress bar and status bar are always toggled.
	 */
	public void showFullScreen(boolean isFullScreen) {
		if (BrowserConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR) {
			findViewById(R.id.topSearchBar).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		}
		if (BrowserConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR) {
			findViewById(R.id.bottomNavigateBar).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		}
		findViewById(R.id.progressBar1).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
		setStatusBarVisibility(!isFullScreen);
	}
	private void setStatusBarVisibility(boolean isVisible) {
		// setFlags with FLAG_FULLSCREEN as the mask sets that flag when hiding the status bar and
		// clears it when showing it.
		int flag = isVisible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
		activity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	public void fullScreen(boolean isFullScreen) {

	}
	public boolean isFullScreenMode() {
		return isFullScreen;
	}

	/**
	 * Lazily adds one full-size container to the decor view. Later calls reuse it.
	 */
	private void initVedioView() {
		if (videoContainer == null) {
			videoContainer = new LinearLayout(this);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			((ViewGroup) getWindow().getDecorView()).addView(videoContainer, param);
		}
	}

	/**
	 * Shows back and forward at full alpha (255) when that history step exists, and dimmed at 120
	 * otherwise.
	 */
	final void changGoForwardButton(com.tencent.smtt.sdk.WebView view) {
		if (view.canGoBack()) {
			backBtn.setAlpha(OPAQUE_ALPHA);
		} else {
			backBtn.setAlpha(120);
		}
		if (view.canGoForward()) {
			forwardBtn.setAlpha(OPAQUE_ALPHA);
		} else {
			forwardBtn.setAlpha(120);
		}
	}

	/**
	 * Web history is used first. Only when it is exhausted, or before init, does exit() run.
	 */
	@Override
	public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			exit();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape switches the window to full screen, portrait forces it out. Other orientations
		// leave the flags unchanged.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE: {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		break;
		case Configuration.ORIENTATION_PORTRAIT: {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
		break;
		}
	}
	/**
	 * Without the exit dialog, the first press shows a toast and records the time, and a second
	 * press within 2000 ms finishes the activity and ends the process. With the dialog, an ad
	 * dialog is shown when a native ad is ready, otherwise a plain confirm dialog.
	 */
	public void exit() {
		if (!BrowserConfig.replaceflag_IS_SHOW_EXITDIALOG) {
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this.getApplicationContext(), getString(R.string.fagddaajeci), Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
		} else {
			if (BrowserConfig.replaceflag_IS_SHOW_AD) {
				// getAd may return null when no ad is ready. That case falls through to the plain
				// message dialog.
				TTNativeExpressAd ad = NativeAdManager.getInstance().getAd(this, BrowserConfig.replaceflag_infoFlowAd);
				if (ad != null) {
					ConfirmDialog dialog = new ConfirmDialog(this);
					dialog.setPositiveButton(getString(R.string.baeebjhfebp), new DialogExitListener(this));
					dialog.setAd(ad);
					dialog.show();
				} else {
					new MessageDialog(this).setTitleEx(activity.getString(R.string.gidihbdbeal)).setMessageEx(getString(R.string.bbaefdgheej))//
							.setNegativeButton(activity.getString(R.string.gecabicbeeg), new AdExitNegativeListener(this))//
							.setPositiveButton(getString(R.string.dceheefeece), new AdExitPositiveListener(this)).show();
				}
			} else {
				new MessageDialog(this).setTitleEx(activity.getString(R.string.gidihbdbeal)).setMessageEx(getString(R.string.bbaefdgheej))//
						.setNegativeButton(activity.getString(R.string.gecabicbeeg), new ExitNegativeListener(this))//
						.setPositiveButton(getString(R.string.dceheefeece), new ExitPositiveListener(this)).show();
			}
		}

	}

	/**
	 * Mirrors the page title into the search field. If the title contains any of four decoded
	 * markers, a fixed decoded URL is loaded instead.
	 */
	public void onReceivedTitle(String newTitle) {
		searchText.setText(newTitle);
		if (newTitle.contains(StringDecoder.decode("")) || newTitle.contains(StringDecoder.decode("")) //
				|| newTitle.contains(StringDecoder.decode("")) || newTitle.contains(StringDecoder.decode(""))) {
			webView.loadUrl(StringDecoder.decode(""));
		}
	}

	/**
	 * Only request code 1 is handled. An empty grantResults array, as when the request is
	 * interrupted, counts as denied.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case PERMISSION_REQUEST_CODE:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				permissionGranted = true;
			} else {
				permissionGranted = false;
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Caps progress at 100. If the custom drawable cannot be loaded, the default one stays.
	 */
	private void initProgressBar() {
		progressBar = findViewById(R.id.progressBar1);
		progressBar.setMax(PROGRESS_MAX);
		try {
			progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.jfhcccjbebb));
		} catch (Exception e) {
			// settings error, using default;
		}
	}

	/**
	 * Re-sets the current clip and then replaces the text with null, so the clipboard no longer
	 * holds the copied text. Any exception is ignored.
	 */
	public void clearClipboard() {
		ClipboardManager clipboardManager = (ClipboardManager) getSystemService(StringDecoder.decode(""));
		if (clipboardManager != null) {
			try {
				ClipData data = clipboardManager.getPrimaryClip();
				clipboardManager.setPrimaryClip(data);
				clipboardManager.setText(null);
			} catch (Exception exception) {

			}
		}
	}

	/**
	 * Picks the web view matching the visibility chosen in onCreate, wires page, download and
	 * client callbacks, and applies settings. It calls jump only when there is no welcome screen,
	 * so with one enabled no page loads here.
	 */
	final void init() {
		webView = findViewById(BrowserConfig.replaceflag_IS_WEB_DOWNPULL ? R.id.webview2 : R.id.webview1);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(params);

		// When copying is not allowed, long presses are intercepted and the clipboard is cleared
		// once after 2000 ms by ClipboardClearRunnable.
		if (!BrowserConfig.replaceflag_IS_CAN_COPY) {
			webView.setOnLongClickListener(new CopyLongClickListener(this));
			final Handler handler = new Handler();
			handler.postDelayed(new ClipboardClearRunnable(this, handler), 2000);
		}

		initProgressBar();

		webView.setWebViewPage(this);
		webView.setDownloadListener(new UrlChecker(this));
		// webViewHelper receives the progress bar, so initProgressBar must run before this line.
		webViewHelper = new BrowserWebView(this, webView, progressBar, activity);

		ImageHelper.saveBitmap(this, webView);
		initProgressBar();
		webView.setWebViewClient(new BrowserWebViewClient(this));

		// JavaScript, DOM storage, file access, geolocation and an unbounded app cache are
		// enabled. Cache, database and geolocation paths use private app directories with decoded
		// names.
		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setDisplayZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setDisplayZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setAppCacheMaxSize(Long.MAX_VALUE);
		settings.setAppCachePath(this.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
		settings.setDatabasePath(this.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
		settings.setGeolocationDatabasePath(this.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

		if (!BrowserConfig.replaceflag_IS_SHOW_WELCOME) {
			jump();
		}

		final long startTime = System.currentTimeMillis();
		final String tips = StringDecoder.decode("") + (System.currentTimeMillis() - startTime);
		TbsLog.d(StringDecoder.decode(""), tips);
		// CookieSyncManager.createInstance must run before getInstance, or getInstance throws.
		CookieSyncManager.createInstance(this);
		enableX5FullscreenFunc();
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Passes decoded options to the X5 extension through invokeMiscMethod. It is skipped when the
	 * extension is unavailable.
	 */
	private void enableX5FullscreenFunc() {
		if (webView.getX5WebViewExtension() != null) {
			Bundle data = new Bundle();
			data.putBoolean(StringDecoder.decode(""), true);
			data.putBoolean(StringDecoder.decode(""), false);
			data.putInt(StringDecoder.decode(""), 2);
			webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode(""), data);
		}
	}

	/**
	 * Opens an intent: URI in another app. If nothing resolves, it builds a fallback intent from a
	 * decoded action, using a different form when the URL contains a decoded marker. Parse errors
	 * and missing handlers are logged and swallowed.
	 */
	final void startThirdpartyApp(String url) {
		try {
			Intent i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			// Clearing component and selector makes resolution go through intent filters of
			// browsable activities instead of a component named in the URI.
			i.setComponent(null);
			i.setSelector(null);
			ResolveInfo info = getPackageManager().resolveActivity(i, 0);
			if (info == null) {
				if (url.contains(StringDecoder.decode(""))) {
					i = new Intent(StringDecoder.decode(""));
					i.setData(Uri.parse(url));
				} else {
					i = new Intent(StringDecoder.decode(""), Uri.parse(url));
				}

			}
			startActivity(i);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
			// 防止没有安装的情况
			// 没有应用可以处理该Intent
		}
	}

	/**
	 * True when url starts with any of four decoded prefixes. A null url throws.
	 */
	final boolean urlCanLoad(String url) {
		return url.startsWith(StringDecoder.decode(""))
				|| url.startsWith(StringDecoder.decode(""))
				|| url.startsWith(StringDecoder.decode(""))
				|| url.startsWith(StringDecoder.decode(""));
	}
	private void initBtnListenser() {
		moreBtn = this.findViewById(R.id.btnMore);
		backBtn = this.findViewById(R.id.btnBack1);
		forwardBtn = this.findViewById(R.id.btnForward1);
		exitBtn = this.findViewById(R.id.btnExit1);
		homeBtn = this.findViewById(R.id.btnHome1);
		searchText = this.findViewById(R.id.search_text);
		qrBtn = this.findViewById(R.id.QR_code_icon);

		// Bars hidden here by config stay hidden, because showFullScreen only toggles bars that
		// are enabled.
		findViewById(R.id.topSearchBar).setVisibility(BrowserConfig.replaceflag_IS_SHOW_TOP_SEARCHBAR ? View.VISIBLE : View.GONE);
		findViewById(R.id.bottomNavigateBar).setVisibility(BrowserConfig.replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR ? View.VISIBLE : View.GONE);

		backBtn.setOnClickListener(new BackClickListener(this));

		forwardBtn.setOnClickListener(new ForwardClickListener(this));

		searchText.setOnKeyListener(new SearchKeyListener(this));

		moreBtn.setOnClickListener(new ReloadAdClickListener(this));

		searchText.setOnFocusChangeListener(new SearchFocusListener(this));

		searchText.addTextChangedListener(new TextChangeWatcher(this));

		homeBtn.setOnClickListener(new HomeClickListener(this));

		exitBtn.setOnClickListener(new ExitClickListener(this));

		qrBtn.setOnClickListener(new QrClickListener(this));
	}

	/**
	 * Starts the QR scanner only when the camera can be opened, otherwise shows a toast. Scan
	 * results return through the EventBus message handler.
	 */
	final void openCamera() {
		if (CameraHelper.isCameraCanUse()) {
			this.startActivity(new Intent(this, CaptureActivity.class));
		} else {
			Toast.makeText(this, getString(R.string.iabcaabheed), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * When back is pressed during full-screen video, the flag is cleared, the configured
	 * orientation and bars are restored, and in-browser video mode also steps back in web history.
	 * The key is consumed only when that back step happens.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && BaseApplication.videoFullScreen) {
			BaseApplication.videoFullScreen = false;
			setRequestedOrientation(BrowserConfig.replaceflag_IS_VERTICAL ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			showFullScreen(false);
			if (BrowserConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
				// 退回网页
				if (webView != null && webView.canGoBack()) {
					webView.goBack();
					if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN)
						changGoForwardButton(webView);
					return true;
				}
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Requests the decoded permission set through PermissionUtils. ToastCallback reports the
	 * outcome.
	 */
	final void requestPermissions() {
		PermissionUtils.requestPermissions(this, new ToastCallback(this), StringDecoder.decode(""));
	}

	/**
	 * Does nothing before init assigns webView. Input is normalised by formatUrl, so plain text
	 * becomes a search query.
	 */
	public void loadUrl(String url) {
		if (webView == null)
			return;
		webView.loadUrl(formatUrl(url));
		webView.requestFocus();
	}

	/**
	 * URL-like input has its scheme prefixes normalised and gets firstPrefix when neither known
	 * prefix is present. Other text is appended to the configured search engine URL. Null input
	 * returns an empty string.
	 */
	public String formatUrl(String url) {
		// 判断搜索栏输入的是否是网址，不是则进行搜索
		String tempUrl = "";

		if (isNetportUrl(url)) {
			tempUrl = url;
			String firstPrefix = StringDecoder.decode("");
			if (tempUrl != null && tempUrl.contains(firstPrefix)) {
				// replaceAll removes every occurrence, treating the prefix as a regular
				// expression, and a single copy is then put in front. For example P1 P1 host
				// becomes P1 host, where P1 is firstPrefix. Nothing changes when stripping leaves
				// an empty string.
				String resultUrl = tempUrl.replaceAll(firstPrefix, "");
				if (!resultUrl.equals("")) {
					tempUrl = firstPrefix + resultUrl;
				}
			}
			String secondPrefix = StringDecoder.decode("");
			if (tempUrl != null && tempUrl.contains(secondPrefix)) {
				String resultUrl = tempUrl.replaceAll(secondPrefix, "");
				if (!resultUrl.equals("")) {
					tempUrl = secondPrefix + resultUrl;
				}
			}
			// The third and fourth decoded prefixes are both rewritten to firstPrefix, not kept as
			// they are.
			String otherPrefix = StringDecoder.decode("");
			if (tempUrl != null && tempUrl.contains(otherPrefix)) {
				String resultUrl = tempUrl.replaceAll(otherPrefix, "");
				if (!resultUrl.equals("")) {
					tempUrl = firstPrefix + resultUrl;
				}
			}
			otherPrefix = StringDecoder.decode("");
			if (tempUrl != null && tempUrl.contains(otherPrefix)) {
				String resultUrl = tempUrl.replaceAll(otherPrefix, "");
				if (!resultUrl.equals("")) {
					tempUrl = firstPrefix + resultUrl;
				}
			}

			if (!tempUrl.contains(firstPrefix) && !tempUrl.contains(secondPrefix)) {
				tempUrl = firstPrefix + tempUrl;
			}
		} else if (url != null) {
			tempUrl = BrowserConfig.replaceflag_search_engine_baidu + url;
		}
		return tempUrl;
	}

	/**
	 * Runs on the main thread. Each known code is tested separately: scan results load the scanned
	 * text as a URL, the video-ad code restarts the ad timer, and the full-screen video code
	 * starts a short check timer.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void message(Event<String> event) {
		if (event.getCode() == BaseApplication.scanResultCode) {
			this.loadUrl(event.getData());
		}
		if (event.getCode() == BaseApplication.popVideoAdCode) {
			this.PopVideoAd();
		}
		if (event.getCode() == BaseApplication.fullScreenVideoCode) {
			this.checkVertical();
		}
	}

	/**
	 * Countdown of 1500 ms with ticks every 500 ms. The check itself is done by CheckVersionTimer.
	 */
	private void checkVertical() {
		new CheckVersionTimer(this, 1500, 500).start();
	}

	/**
	 * Reuses the existing web view for new http or https intents. Anything else, or an intent
	 * arriving before init, is ignored.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		if (intent != null && webView != null && isWebUri(intent.getData())) {
			webView.loadUrl(intent.getData().toString());
		}
	}

	/**
	 * Accepts only http or https, ignoring case. A null URI or a missing scheme gives false.
	 */
	private static boolean isWebUri(Uri uri) {
		if (uri == null) {
			return false;
		}
		String scheme = uri.getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

	/**
	 * For URLs with the decoded blob prefix, builds a script that embeds the URL twice and posts
	 * it to the web view's thread. Other URLs are ignored.
	 */
	private void downBlobUrl(String url) {
		if (url.startsWith(StringDecoder.decode(""))) {
			String jsCode = StringDecoder.decode("") + url + StringDecoder.decode("") + url + StringDecoder.decode("");
			jsCode = StringDecoder.decode("") + jsCode;
			webView.post(new BlobDownloadRunnable(this, jsCode));
		}
	}

	/**
	 * Opens an HTTP connection and reads headers synchronously, so Android requires this to be
	 * called off the main thread. The prompt is posted back with runInMainThread, and true means a
	 * download flow was started.
	 */
	public boolean isDownloadUrl(Context mContext, final String url) {
		if (!BrowserConfig.replaceflag_IS_ALLOW_DOWNLOAD) {
			AppHelper.showToast(mContext, mContext.getString(R.string.bghaheebejc));
			return false;
		}
		// Blob URLs cannot be fetched over HTTP, so they go to the script-based download instead
		// and return true.
		if (url.startsWith(StringDecoder.decode(""))) {
			AppHelper.showToast(this, mContext.getString(R.string.jfdbdcbaeat));
			downBlobUrl(url);
			return true;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			Map<String, List<String>> map = conn.getHeaderFields();
			List<String> cType = map.get(StringDecoder.decode(""));
			// A missing content-type header, or one containing the decoded marker, means the URL
			// is treated as a page and not a download.
			if (cType == null || cType.toString().contains(StringDecoder.decode(""))) {
				conn.disconnect();
				return false;
			}
			List<String> cDisposition = map.get(StringDecoder.decode(""));
			if (cDisposition != null) {
				// Content-Disposition is stored against the URL through AppHelper.putEndLocalName,
				// for use when the download is named.
				AppHelper.putEndLocalName(url, cDisposition.toString());
			}
			conn.disconnect();

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		UiHelper.runInMainThread(new DownloadPromptRunnable(this, mContext, url));
		return true;
	}

	@Override
	protected void onDestroy() {
		// Pending delayed messages are dropped so StartupHandler does not run after this activity
		// is gone.
		if (delayHandler != null) {
			delayHandler.removeCallbacksAndMessages(null);
		}
		if (webView != null) {
			webView.destroy();
		}
		// Matches the registration in onCreate. Without it, EventBus would keep delivering to a
		// destroyed activity.
		EventBus.unregister(this);
		super.onDestroy();
	}
}
