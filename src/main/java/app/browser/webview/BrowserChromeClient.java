/*
 * Turns the web engine's chrome callbacks into app behaviour for one BrowserWebView. JavaScript
 * alert and confirm prompts and geolocation requests become MessageDialog popups, and the button
 * listeners settle the page's pending result. Fullscreen video puts the page's custom view on the
 * activity's decor view and hides the web view, and onHideCustomView undoes it. Progress updates
 * drive the progress bar and web view visibility, and titles feed history and the attached page.
 * File chooser requests hand their callback to BrowserActivity before opening its image chooser.
 * Most state lives in shared BrowserWebView fields such as xCustomView and xCustomViewCallback.
 */
package app.browser.webview;

import app.browser.BaseApplication;
import app.browser.BrowserActivity;
import app.browser.BrowserConfig;
import app.browser.MessageDialog;
import app.browser.R;
import app.browser.StringDecoder;
import app.browser.config.ConfigStore;
import app.ads.core.Event;
import app.ads.core.EventBus;
import app.ads.core.PermissionUtils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class BrowserChromeClient extends WebChromeClient {
    /**
     * Owner whose context, views and fields every callback reads and writes. Its context is cast
     * to Activity or BrowserActivity throughout, so a context of another type makes those casts
     * throw ClassCastException.
     */
    final BrowserWebView browserWebView;

    /**
     * Created in showVideoFullScreen only when the direction flag is set, and removed and cleared
     * by onHideCustomView.
     */
    Button directionButton;


    BrowserChromeClient(BrowserWebView webView) {
        browserWebView = webView;
    }

    List<Pair<Integer, Integer>> pendingPairs = new ArrayList<>();

    /**
     * Posts the request to PermissionRequestRunnable on the activity's UI thread instead of
     * handling it inline.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        ((Activity) browserWebView.context).runOnUiThread(new PermissionRequestRunnable(this, permissionRequest));
    }

    /**
     * Maps the requested web resources to one runtime permission. Each resource is tested against
     * two pairs of decoded markers, and a later match overwrites an earlier one, so the second
     * test and later resources take precedence.
     */
    final void requestPermissions(String[] resources) {
        String permission = "";
        for (String resource : resources) {
            if (resource.contains(StringDecoder.decode("")) || resource.contains(StringDecoder.decode(""))) {
                permission = StringDecoder.decode("");
            }
            if (resource.contains(StringDecoder.decode("")) || resource.contains(StringDecoder.decode(""))) {
                permission = StringDecoder.decode("");
            }
        }
        // Nothing is requested when no resource matched and permission kept its empty starting
        // value. Otherwise PermissionCallback receives the outcome.
        if (!"".equals(permission)) {
            PermissionUtils.requestPermissions(browserWebView.context, new PermissionCallback(this), permission);
        }
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        // Exceptions while building or showing the dialog are swallowed. Returning true tells the
        // engine the alert is handled here and one of the two listeners settles result.
        try {
            MessageDialog messageDialog = new MessageDialog(browserWebView.context);
            messageDialog.setTitleEx(browserWebView.context.getString(R.string.dialog_title));
            messageDialog.setMessageEx(message);
            messageDialog.setPositiveButton(browserWebView.context.getString(R.string.dialog_positive),
                    new JsAlertPositiveListener(this, result));
            messageDialog.setNegativeButton(browserWebView.context.getString(R.string.dialog_negative),
                    new JsAlertCancelListener(this, result));
            messageDialog.show();
        } catch (Exception e) {
        }

        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissionsCallback callback) {
        String messagePrefix = StringDecoder.decode("");
        try{
            MessageDialog messageDialog = new MessageDialog(browserWebView.context);
            messageDialog.setTitleEx(browserWebView.context.getString(R.string.dialog_title));
            // The message puts the host part of origin between two decoded strings. A malformed
            // origin makes new URL throw, which lands in the catch.
            messageDialog.setMessageEx(messagePrefix+new URL(origin).getHost()+StringDecoder.decode(""));
            messageDialog.setPositiveButton(StringDecoder.decode(""), new GeolocationGrantListener(this, callback, origin));
            messageDialog.setNegativeButton(StringDecoder.decode(""), new IgnoreClickListener(this));
            messageDialog.show();
        }catch(Exception e){
            // Denies the request and asks the engine not to remember the choice.
            callback.invoke(origin, false, false);
        }

    }

    /**
     * Same dialog pattern as onJsAlert, but with the confirm title and a question icon. There is
     * no try block here, so exceptions from dialog setup propagate.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        MessageDialog messageDialog = new MessageDialog(browserWebView.context);
        messageDialog.setTitleEx(browserWebView.context.getString(R.string.confirm_title));
        messageDialog.setMessageEx(message);
        messageDialog.setTitleIcon(R.drawable.icon_question);
        messageDialog.setPositiveButton(browserWebView.context.getString(R.string.dialog_positive),
                new JsConfirmPositiveListener(this, result));
        messageDialog.setNegativeButton(browserWebView.context.getString(R.string.dialog_negative),
                new JsConfirmCancelListener(this, result));
        messageDialog.show();
        return true;
    }

    /**
     * Broadcasts the fullscreen-video event before switching layouts, then also runs the
     * superclass handling.
     */
    @Override
    public void onShowCustomView(View view,
                                 IX5WebChromeClient.CustomViewCallback callback) {
        EventBus.sendEvent(new Event<>(BaseApplication.fullScreenVideoCode));
        showVideoFullScreen(view, callback);
        super.onShowCustomView(view, callback);
    }

    /**
     * Marks fullscreen globally and locks orientation: portrait when the page reported a vertical
     * video through ImageJsBridge.getSource, landscape otherwise.
     */
    private void showVideoFullScreen(View customView, IX5WebChromeClient.CustomViewCallback callback) {
        BaseApplication.videoFullScreen = true;
        ((Activity) browserWebView.context).setRequestedOrientation(BaseApplication.verticalVideo ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (browserWebView.context instanceof BrowserActivity) {
            ((BrowserActivity) browserWebView.context).showFullScreen(true);
        }

        // In-browser mode dismisses the custom view at once so the video stays in the page.
        // Otherwise the custom view replaces the hidden web view.
        if (BrowserConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            callback.onCustomViewHidden();
        } else {
            browserWebView.mWebView.setVisibility(View.GONE);
            // A custom view is already showing, so the new one is dismissed and the existing one
            // is kept.
            if (browserWebView.xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // A view can have only one parent, and addView throws IllegalStateException if it
            // still has one, so the view is detached first.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            LinearLayout.LayoutParams customViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            browserWebView.xCustomView = customView;
            ((ViewGroup) ((Activity) browserWebView.context).getWindow().getDecorView()).addView(
                    browserWebView.xCustomView,
                    customViewParams);
            // Stored so that onHideCustomView can tell the engine when the view goes away.
            browserWebView.xCustomViewCallback = callback;
        }

        // Adds a 105x35 dp button with a 35 dp top margin to the decor view, then starts a timer
        // of 60 000 ms that ticks every 1 000 ms.
        if (BrowserConfig.replaceflag_IS_SHOW_DIRECTION) {
            directionButton = new Button(browserWebView.context);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ConfigStore.dp2px(browserWebView.context, 105), ConfigStore.dp2px(browserWebView.context, 35));
            layoutParams.setMargins(0, ConfigStore.dp2px(browserWebView.context, 35), 0, 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            directionButton.setText(StringDecoder.decode(""));
            directionButton.setLayoutParams(params);
            ((ViewGroup) ((Activity) browserWebView.context).getWindow().getDecorView()).addView(directionButton);
            directionButton.setOnClickListener(new ClickDismisser(this));
            // The label reflects the orientation at the moment the button is created, chosen from
            // two decoded strings.
            directionButton.setText(((Activity) browserWebView.context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? StringDecoder.decode("")
                    : StringDecoder.decode(""));
            directionButton.setVisibility(View.VISIBLE);
            directionButton.bringToFront();
            new OrientationHintTimer(this, 60000L, 1000L).start();
        }

    }

    /**
     * Reverses showVideoFullScreen. Orientation is restored from the vertical config flag, not
     * from verticalVideo, and the call returns early when no custom view is showing.
     */
    @Override
    public void onHideCustomView() {
        if (!BrowserConfig.replaceflag_IS_FULLVIDEO_INBROWSER) {
            if (browserWebView.xCustomView == null)
                return;
            ((Activity) browserWebView.context).setRequestedOrientation(BrowserConfig.replaceflag_IS_VERTICAL
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            browserWebView.xCustomView.setVisibility(View.GONE);
            ((ViewGroup) ((Activity) browserWebView.context).getWindow().getDecorView()).removeView(browserWebView.xCustomView);
            // Cleared before notifying the engine, so a repeated or reentrant hide stops at the
            // null check above.
            browserWebView.xCustomView = null;
            browserWebView.xCustomViewCallback.onCustomViewHidden();
            browserWebView.mWebView.setVisibility(View.VISIBLE);
            if (browserWebView.context instanceof BrowserActivity) {
                ((BrowserActivity) browserWebView.context).showFullScreen(false);
            }

        }

        // Removed in both modes, because the button is added regardless of the in-browser flag.
        if (directionButton != null) {
            ((ViewGroup) ((Activity) browserWebView.context).getWindow().getDecorView()).removeView(directionButton);
            directionButton = null;
        }

    }

    /**
     * Progress runs 0 to 100. For example, with mCurProgress at 96 and newProgress at 50, the bar
     * animates from 96 toward 100 and is then hidden. The web view is shown once progress reaches
     * 60.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        if (browserWebView.mCurProgress >= 95 && newProgress >= 40) {
            browserWebView.anim(browserWebView.mCurProgress, 100, 100);
        }
        if (newProgress >= 40 && browserWebView.progressBar.getVisibility() == View.VISIBLE) {
            browserWebView.progressBar.setVisibility(View.GONE);
        }
        if (newProgress >= 60 && browserWebView.mWebView.getVisibility() != View.VISIBLE) {
            browserWebView.mWebView.setVisibility(View.VISIBLE);
        }

        super.onProgressChanged(view, newProgress);
    }

    /**
     * Legacy chooser entry points. Each stores the single-Uri callback on BrowserActivity for the
     * chooser result and opens its image chooser, ignoring acceptType and capture.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        ((BrowserActivity) browserWebView.context).uploadCallback = valueCallback;
        ((BrowserActivity) browserWebView.context).openImageChooserActivity();
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        ((BrowserActivity) browserWebView.context).uploadCallback = valueCallback;
        ((BrowserActivity) browserWebView.context).openImageChooserActivity();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        ((BrowserActivity) browserWebView.context).uploadCallback = valueCallback;
        ((BrowserActivity) browserWebView.context).openImageChooserActivity();
    }

    /**
     * Uses the Uri-array callback slot instead. Returning true claims the request, so
     * BrowserActivity must later deliver a value to that callback.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        ((BrowserActivity) browserWebView.context).filePathCallbacks = valueCallback;
        ((BrowserActivity) browserWebView.context).openImageChooserActivity();
        return true;
    }



    /**
     * Inflates the loading view once and caches it on BrowserWebView, so later calls return the
     * same instance.
     */
    @Override
    public View getVideoLoadingProgressView() {
        if (browserWebView.xprogressvideo == null) {
            LayoutInflater inflater = LayoutInflater.from(browserWebView.context);
            browserWebView.xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
        }
        return browserWebView.xprogressvideo;
    }

    /**
     * Records history and updates currTitle before forwarding the title to the attached page, if
     * one is set.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {

        super.onReceivedTitle(view, title);
        browserWebView.addHistory(view, title);
        browserWebView.currTitle = title;

        if (browserWebView.webViewPage != null) {
            browserWebView.webViewPage.onReceivedTitle(browserWebView.currTitle);
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {

        return super.onCreateWindow(view, isDialog, isUserGesture, message);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap bitmap) {

        super.onReceivedIcon(view, bitmap);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {

        super.onReceivedTouchIconUrl(view, url, precomposed);
    }


}
