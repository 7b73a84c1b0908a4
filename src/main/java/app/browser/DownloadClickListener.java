/*
 * onClick picks a target path, starts a FileDownloader task and keeps its id. The library then
 * calls back progress, completion, pause or error. Each callback updates the download bar's info
 * label or the running flag, which is true only between start and the first completed, paused or
 * error call.
 */
package app.browser;

import app.ads.core.AppHelper;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * The download bar's start button: downloads the url into the app's downloads folder and shows the
 * progress. The button carries this listener as its tag, so the pause and cancel buttons reach the task.
 */
class DownloadClickListener extends FileDownloadListener implements View.OnClickListener {
    final BrowserActivity browserActivity;
    final String url;
    String path;
    int taskId;
    boolean running;

    DownloadClickListener(BrowserActivity browserActivity, String url) {
        this.browserActivity = browserActivity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The file name comes from the Content-Disposition name AppHelper recorded for this url.
        // Otherwise it is the URL's last path segment (a URL ending /files/a.apk gives a.apk), and
        // otherwise download.
        String name = AppHelper.getEndLocalName(url);
        if (name == null) {
            name = Uri.parse(url).getLastPathSegment();
        }
        File dir = browserActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        path = new File(dir, name == null ? "download" : name).getPath();
        browserActivity.downloadAddButton.setTag(this);
        running = true;
        // start returns the task id that CancelDownloadListener later pauses.
        taskId = FileDownloader.getImpl().create(url).setPath(path).setListener(this).start();
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // When totalBytes is not positive, only the byte count shows and no division happens. For
        // 512 of 2048 the label reads 512 / 2048 (25%). The 100L keeps soFarBytes * 100 in long
        // range, since in int it overflows past about 21 million bytes.
        browserActivity.downloadInfoLabel.setText(totalBytes > 0
                ? soFarBytes + " / " + totalBytes + " (" + soFarBytes * 100L / totalBytes + "%)"
                : String.valueOf(soFarBytes));
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        running = false;
        browserActivity.downloadInfoLabel.setText(task.getTargetFilePath());
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        running = false;
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        running = false;
        // String.valueOf turns a null message into the text null.
        browserActivity.downloadInfoLabel.setText(String.valueOf(e.getMessage()));
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }
}
