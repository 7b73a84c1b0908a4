/*
 * A dialog button handler that only dismisses the dialog, so no permission is requested; the held
 * activity is not read.
 */
package app.browser;

import android.content.DialogInterface;

class PermissionCancelListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    PermissionCancelListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
