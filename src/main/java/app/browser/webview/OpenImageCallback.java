package app.browser.webview;

import app.browser.BrowserActivity;

/** A page's openImage: opens the image the page names in the web view, on the UI thread. */
public class OpenImageCallback implements ResultCallback, Runnable {
    final BrowserActivity browserActivity;
    String url;

    public OpenImageCallback(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void call(Object obj) {
        url = String.valueOf(obj);
        browserActivity.runOnUiThread(this);
    }

    @Override
    public void run() {
        browserActivity.loadUrl(url);
    }
}
