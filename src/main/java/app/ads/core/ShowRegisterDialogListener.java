/*
 * Reopens the registration dialog captured at construction. The cast requires that dialog to be a
 * Dialog, since DialogInterface has no show method.
 */
package app.ads.core;

import android.app.Dialog;
import android.content.DialogInterface;

/** The leave question's "no": shows the registration dialog again. */
class ShowRegisterDialogListener implements DialogInterface.OnClickListener {
    final DialogInterface registerDialog;

    ShowRegisterDialogListener(DialogInterface registerDialog) {
        this.registerDialog = registerDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Dialog) registerDialog).show();
    }
}
