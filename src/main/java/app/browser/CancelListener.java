/*
 * The message dialog's cancel button dismisses first, then calls negativeListener, if one is set,
 * with BUTTON_NEGATIVE.
 */
package app.browser;

import android.content.DialogInterface;
import android.view.View;

class CancelListener implements View.OnClickListener {
    final MessageDialog messageDialog;

    CancelListener(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        messageDialog.dismiss();
        if (messageDialog.negativeListener != null) {
            messageDialog.negativeListener.onClick(messageDialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
