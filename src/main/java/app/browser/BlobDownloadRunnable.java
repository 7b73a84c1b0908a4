/*
 * Runs the given script text through the activity web view's loadUrl, as a Runnable that a caller
 * can post to the view's thread.
 */
package app.browser;

class BlobDownloadRunnable implements Runnable {
    final BrowserActivity browserActivity;
    final String jsCode;

    BlobDownloadRunnable(BrowserActivity browserActivity, String jsCode) {
        this.browserActivity = browserActivity;
        this.jsCode = jsCode;
    }

    @Override
    public void run() {
        browserActivity.webView.loadUrl(jsCode);
    }
}
