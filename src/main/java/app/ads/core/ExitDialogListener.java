/*
 * Dialog button handler that ends the whole process with exit status 0 on any click; it does not
 * consult the AlertDialogClickListener it stores.
 */
package app.ads.core;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final AlertDialogClickListener alertDialogClickListener;

    ExitDialogListener(AlertDialogClickListener alertDialogClickListener) {
        this.alertDialogClickListener = alertDialogClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);

    }
}
