/*
 * When the chooser dialog is cancelled rather than answered, for example with the back key, it
 * calls BrowserActivity.releaseUplaod.
 */
package app.browser;

import android.content.DialogInterface;

class ChooserCancelListener implements DialogInterface.OnCancelListener {
    final BrowserActivity browserActivity;

    ChooserCancelListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        browserActivity.releaseUplaod();
    }
}
