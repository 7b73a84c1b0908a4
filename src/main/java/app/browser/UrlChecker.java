/*
 * Handles the web view's download requests by starting a new thread that runs DownloadUrlCheckTask
 * on the URL, so the callback returns at once; the other details are dropped.
 */
package app.browser;

import com.tencent.smtt.sdk.DownloadListener;

class UrlChecker implements DownloadListener {
    final BrowserActivity browserActivity;

    UrlChecker(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new Thread(new DownloadUrlCheckTask(this, url)).start();
    }
}
