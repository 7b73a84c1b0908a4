/*
 * A dialog button whose click only dismisses the dialog it belongs to and changes nothing else.
 */
package app.ads.core;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RegistrationClickListener registrationClickListener;

    CancelDialogListener(RegistrationClickListener registrationClickListener) {
        this.registrationClickListener = registrationClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
