package app.ads.core;

import app.browser.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The registration dialog's cancel button: asks whether to leave the app (ExitDialogListener); the other
 * answer shows the registration dialog again.
 */
class AlertDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    AlertDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface registerDialog, int which) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.gidihbdbeal)
                .setMessage(R.string.bbaefdgheej)
                .setPositiveButton(R.string.gecabicbeeg, new ExitDialogListener(this))
                .setNegativeButton(R.string.dceheefeece, new ShowRegisterDialogListener(registerDialog))
                .setCancelable(false)
                .show();
    }
}
