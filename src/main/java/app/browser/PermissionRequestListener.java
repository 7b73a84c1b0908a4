/*
 * A dialog button handler that calls the activity's requestPermissions, whichever button or dialog
 * it is attached to.
 */
package app.browser;

import android.content.DialogInterface;

class PermissionRequestListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    PermissionRequestListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browserActivity.requestPermissions();
    }
}
