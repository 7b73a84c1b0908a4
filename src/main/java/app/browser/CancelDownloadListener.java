/*
 * The download bar's cancel button pauses the running task, deletes its partial temp file and
 * hides the bar.
 */
package app.browser;

import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

class CancelDownloadListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    CancelDownloadListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        // Needs a download started first: the tag holds the DownloadClickListener that its onClick
        // stored, with its taskId and path.
        DownloadClickListener download = (DownloadClickListener) browserActivity.downloadAddButton.getTag();
        FileDownloader.getImpl().pause(download.taskId);
        // The temp file sits beside path. Deleting it drops the partial data the paused task left.
        new File(FileDownloadUtils.getTempPath(download.path)).delete();
        browserActivity.downloadLayout.setVisibility(View.GONE);
    }
}
