/*
 * The exit dialog's negative button ends the app: it finishes the activity, then System.exit(0)
 * stops the whole process.
 */
package app.browser;

import android.content.DialogInterface;

class AdExitNegativeListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    AdExitNegativeListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browserActivity.finish();
        System.exit(0);
    }
}
