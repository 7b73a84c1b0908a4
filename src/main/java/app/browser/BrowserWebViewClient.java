/*
 * Routes navigation and page events to BrowserActivity. URLs that urlCanLoad rejects go to
 * startThirdpartyApp instead of loading. Page start and finish drive the progress bar and the
 * forward button.
 */
package app.browser;

import app.browser.webview.OpenImageCallback;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity browserActivity;

    BrowserWebViewClient(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the web view load the URL itself. Returning true below tells it the
        // navigation was handled by the outside app launch.
        if (browserActivity.urlCanLoad(url)) {
            return false;
        }
        browserActivity.startThirdpartyApp(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        browserActivity.webViewHelper.progressBar.setVisibility(View.VISIBLE);
        // Start animates the bar from 0 to 95. onPageFinished then animates from mCurProgress to
        // 100.
        browserActivity.webViewHelper.anim(0, 95, 1500);
        browserActivity.changGoForwardButton(view);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        browserActivity.webViewHelper.anim(browserActivity.webViewHelper.mCurProgress, 100, 100);
        browserActivity.changGoForwardButton(view);
        // A new OpenImageCallback is set after each finished page.
        browserActivity.webViewHelper.callback = new OpenImageCallback(browserActivity);
    }
}
