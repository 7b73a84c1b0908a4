/*
 * A Tencent X5 WebView subclass whose setSetting method applies one fixed browser configuration:
 * JavaScript, storage, caching and layout options, an optional custom user agent, a cache mode
 * picked from network availability, and X5-only extras. The attribute constructor also makes the
 * view clickable and attaches a WebViewTouchListener, while the plain constructor does neither.
 * Neither constructor calls setSetting, so these settings take effect only after a caller invokes
 * it.
 */
package app.ads.core;

import app.browser.BrowserConfig;
import app.browser.StringDecoder;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class ConfigurableWebView extends WebView {

    public ConfigurableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getView().setClickable(true);
        getView().setOnTouchListener(new WebViewTouchListener(this));
    }

    public ConfigurableWebView(Context context) {
        super(context);
    }

    public void setSetting()
    {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        // A user agent is set only when the configured value is non-empty; otherwise the engine's
        // default stays.
        if (!"".equals(BrowserConfig.replaceflag_UserAgent)) {
            settings.setUserAgentString(BrowserConfig.replaceflag_UserAgent);
        }

        // With a network, pages load normally; without one, cached resources are used even when
        // stale, and the network is tried only for what is not cached.
        if(NetworkStatus.isNetworkAvailable(this.getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Long.MAX_VALUE leaves the application cache size effectively uncapped. Its directory
        // comes from the application context, while the database directory below uses the view's
        // own context.
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(this.getContext().getApplicationContext().getDir(StringDecoder.decode(""), Context.MODE_MULTI_PROCESS).getPath());
        settings.setDatabasePath(this.getContext().getDir(StringDecoder.decode(""), Context.MODE_MULTI_PROCESS).getPath());

        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        enableX5FullscreenFunc();

        // With the X5 extension present, scrollbars stay visible instead of fading; without it,
        // this step is skipped.
        IX5WebViewExtension ext = this.getX5WebViewExtension();
        if (ext != null) {
            ext.setScrollBarFadingEnabled(false);
        }
    }

    /**
     * Does nothing when getX5WebViewExtension returns null; otherwise it passes a bundle of two
     * boolean flags and one integer to an extension method chosen by a decoded name.
     */
    private void enableX5FullscreenFunc() {

        if (getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean(StringDecoder.decode(""), true);
            data.putBoolean(StringDecoder.decode(""), false);
            data.putInt(StringDecoder.decode(""), 1);
            getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode(""), data);
        }
    }
}
