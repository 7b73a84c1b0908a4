/*
 * A dialog button handler that finishes the browser activity and then ends the whole process with
 * status 0, whichever button it serves.
 */
package app.browser;

import android.content.DialogInterface;

class ExitNegativeListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    ExitNegativeListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browserActivity.finish();
        System.exit(0);
    }
}
