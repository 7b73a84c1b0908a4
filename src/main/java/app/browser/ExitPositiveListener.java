/*
 * A dialog button handler that only dismisses its dialog; the activity it holds is not read by the
 * click.
 */
package app.browser;

import android.content.DialogInterface;

class ExitPositiveListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    ExitPositiveListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
