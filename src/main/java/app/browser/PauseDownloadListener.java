/*
 * Toggles a download from a button whose tag holds a DownloadClickListener: a running task is
 * paused through FileDownloader by its task id, otherwise that listener's own click is run to
 * start it.
 */
package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;

class PauseDownloadListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    PauseDownloadListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        // The tag must already hold a DownloadClickListener before this button is clicked.
        DownloadClickListener download = (DownloadClickListener) browserActivity.downloadAddButton.getTag();
        if (download.running) {
            FileDownloader.getImpl().pause(download.taskId);
        } else {
            download.onClick(browserActivity.downloadAddButton);
        }
    }
}
