/*
 * The exit dialog's positive button only dismisses the dialog, so the activity keeps running.
 */
package app.browser;

import android.content.DialogInterface;

class AdExitPositiveListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    AdExitPositiveListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
