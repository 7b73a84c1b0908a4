package app.ads.core;

import android.content.DialogInterface;

/** The update dialog's negative button: closes the app when the update's "close" flag is true, else dismisses. */
class ExitOnClickListener implements DialogInterface.OnClickListener {
    final UpdateChecker updateChecker;
    final String closeString;

    ExitOnClickListener(UpdateChecker updateChecker, String closeString) {
        this.updateChecker = updateChecker;
        this.closeString = closeString;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if ("true".equals(closeString)) {
            updateChecker.activity.finish();
            System.exit(0);
        }
        dialog.dismiss();
    }
}
