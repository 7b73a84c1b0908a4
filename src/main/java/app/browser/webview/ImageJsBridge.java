/*
 * Exposes three methods to page JavaScript: reporting a video's orientation, saving base64 data as
 * a named file, and delivering an image URL once to BrowserWebView's pending callback.
 */
package app.browser.webview;

import app.browser.BaseApplication;
import app.browser.StringDecoder;

import android.webkit.JavascriptInterface;

public class ImageJsBridge {
    final BrowserWebView browserWebView;

    public ImageJsBridge(BrowserWebView browserWebView) {
        this.browserWebView = browserWebView;
    }


    @JavascriptInterface
    public void getSource(String source) {
        String vertical = StringDecoder.decode("");
        // Only the two recognised values change verticalVideo. Any other source leaves the
        // previous setting in place.
        if (vertical.equals(source) || StringDecoder.decode("").equals(source)) {
            BaseApplication.verticalVideo = vertical.equals(source);
        }
    }

    @JavascriptInterface
    public void down(String base64, String name) {
        BrowserWebView.base64ToFile(browserWebView.context, base64, name);
    }

    @JavascriptInterface
    public void openImage(String url) {
        // Cleared after use, so each pending callback receives one URL and later calls are ignored
        // until a new callback is set.
        if (browserWebView.callback != null) {
            browserWebView.callback.call(url);
            browserWebView.callback = null;
        }
    }

}
