/*
 * View click handler that dismisses a ConfirmDialog, then reports the click to that dialog's
 * clickListener with button index 0.
 */
package app.browser;

import android.view.View;

class DismissCallbackClickListener implements View.OnClickListener {
    final ConfirmDialog confirmDialog;

    DismissCallbackClickListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from dismissing or from the callback is caught and ignored.
        try {
            confirmDialog.dismiss();
            if (confirmDialog.clickListener != null) {
                confirmDialog.clickListener.onClick(confirmDialog, 0);
            }
        } catch (Exception e) {

        }
    }
}
