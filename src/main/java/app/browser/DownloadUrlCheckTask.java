/*
 * Runnable that asks the browser activity whether a URL is a download link and, only when it is
 * not, posts a PostResultTask to the activity's UI handler.
 */
package app.browser;

class DownloadUrlCheckTask implements Runnable {
    final UrlChecker checker;
    final String url;

    DownloadUrlCheckTask(UrlChecker checker, String url) {
        this.checker = checker;
        this.url = url;
    }

    @Override
    public void run() {
        boolean isDownload = checker.browserActivity.isDownloadUrl(checker.browserActivity.activity, url);
        if (!isDownload) {
            checker.browserActivity.uiHandler.post(new PostResultTask(this));
        }
    }
}
