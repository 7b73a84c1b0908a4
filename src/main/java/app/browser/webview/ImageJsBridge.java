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
    public void getSource(String str) {
        String decoded0 = StringDecoder.decode("");
        if (decoded0.equals(str) || StringDecoder.decode("").equals(str)) {
            BaseApplication.verticalVideo = decoded0.equals(str);
        }
    }

    @JavascriptInterface
    public void down(String str, String str2) {
        BrowserWebView.base64ToFile(browserWebView.context, str, str2);
    }

    @JavascriptInterface
    public void openImage(String str) {
        if (browserWebView.callback != null) {
            browserWebView.callback.call(str);
            browserWebView.callback = null;
        }
    }

}
