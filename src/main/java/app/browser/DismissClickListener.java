/*
 * View click handler that only dismisses its ConfirmDialog, without calling the dialog's
 * clickListener.
 */
package app.browser;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ConfirmDialog confirmDialog;

    DismissClickListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }


    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();
    }
}
