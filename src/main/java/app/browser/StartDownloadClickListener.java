/*
 * Dialog button listener that passes the prompt's url and context to AppHelper.startDownload, then
 * dismisses the dialog.
 */
package app.browser;

import app.ads.core.AppHelper;

import android.content.DialogInterface;

class StartDownloadClickListener implements DialogInterface.OnClickListener {
    final DownloadPromptRunnable prompt;

    StartDownloadClickListener(DownloadPromptRunnable prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The download call comes before dismiss, so if startDownload throws, the dialog stays
        // open.
        AppHelper.startDownload(prompt.url, prompt.context);
        dialog.dismiss();
    }
}
