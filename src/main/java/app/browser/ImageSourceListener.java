/*
 * Routes a list-dialog pick by index: 0 calls openCarcme, 1 openFileChooseProcess and 2
 * openFilesChooseProcess on the activity; any other value, such as a negative button code, does
 * nothing.
 */
package app.browser;

import android.content.DialogInterface;

class ImageSourceListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    ImageSourceListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            browserActivity.openCarcme();
        } else if (which == 1) {
            browserActivity.openFileChooseProcess();
        } else if (which == 2) {
            browserActivity.openFilesChooseProcess();
        }
    }
}
