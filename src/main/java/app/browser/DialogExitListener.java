/*
 * A dialog button that ends the app: it finishes the activity, then System.exit(0) stops the
 * process.
 */
package app.browser;

import android.content.DialogInterface;

class DialogExitListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    DialogExitListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browserActivity.finish();
        System.exit(0);
    }
}
