/*
 * The update dialog's confirm button hands the click to a fresh UrlOpenClickListener for url and
 * the checker's activity, passing the dialog and the button along.
 */
package app.ads.core;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateChecker updateChecker;
    final String url;

    UpdateConfirmListener(UpdateChecker updateChecker, String url) {
        this.updateChecker = updateChecker;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new UrlOpenClickListener(url, updateChecker.activity).onClick(dialog, which);
    }
}
