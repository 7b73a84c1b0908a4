package app.browser;

class BlobDownloadRunnable implements Runnable {
    final BrowserActivity browserActivity;
    final String jsCode;

    BlobDownloadRunnable(BrowserActivity baseActivity, String jsCode) {
        this.browserActivity = baseActivity;
        this.jsCode = jsCode;
    }

    @Override
    public void run() {
        browserActivity.webView.loadUrl(jsCode);
    }
}
