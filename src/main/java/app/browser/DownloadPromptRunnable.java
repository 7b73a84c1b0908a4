/*
 * Asks before a download: run shows an alert with the confirm title and the URL as its message,
 * and gives this runnable to StartDownloadClickListener for the positive button and a
 * CancelClickListener for the negative.
 */
package app.browser;

import android.app.AlertDialog;
import android.content.Context;

class DownloadPromptRunnable implements Runnable {
    final BrowserActivity browserActivity;
    final Context context;
    final String url;

    DownloadPromptRunnable(BrowserActivity browserActivity, Context context, String url) {
        this.browserActivity = browserActivity;
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        // It builds and shows a dialog, so run must execute on a looper thread, normally the UI
        // thread.
        new AlertDialog.Builder(context)
                .setTitle(R.string.confirm_title)
                .setMessage(url)
                .setPositiveButton(R.string.dialog_positive, new StartDownloadClickListener(this))
                .setNegativeButton(R.string.dialog_negative, new CancelClickListener())
                .show();
    }
}
