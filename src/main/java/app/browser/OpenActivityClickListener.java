/*
 * Dialog button listener that dismisses the dialog, then starts an activity from an Intent whose
 * action is the string returned by StringDecoder.decode.
 */
package app.browser;

import android.content.DialogInterface;
import android.content.Intent;

class OpenActivityClickListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    OpenActivityClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(StringDecoder.decode(""));
        browserActivity.startActivity(intent);
    }
}
