/*
 * A view click handler for MessageDialog that dismisses the dialog first and then, if a positive
 * listener is set, calls it with the dialog and BUTTON_POSITIVE.
 */
package app.browser;

import android.content.DialogInterface;
import android.view.View;

class SureListener implements View.OnClickListener {
    final MessageDialog messageDialog;

    SureListener(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        messageDialog.dismiss();
        if (messageDialog.positiveListener != null) {
            messageDialog.positiveListener.onClick(messageDialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
