/*
 * Opens the checked URL through BrowserActivity.openBrowser, using the activity reached through
 * the check task's checker.
 */
package app.browser;

class PostResultTask implements Runnable {
    final DownloadUrlCheckTask checkTask;

    PostResultTask(DownloadUrlCheckTask checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void run() {
        BrowserActivity.openBrowser(checkTask.checker.browserActivity.activity, checkTask.url);
    }
}
