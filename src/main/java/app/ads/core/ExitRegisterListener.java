/*
 * Dialog button handler that terminates the process with exit status 0 whichever button is
 * pressed; onClick never reads the stored RegistrationClickListener.
 */
package app.ads.core;

import android.content.DialogInterface;

class ExitRegisterListener implements DialogInterface.OnClickListener {
    final RegistrationClickListener registrationClickListener;

    ExitRegisterListener(RegistrationClickListener registrationClickListener) {
        this.registrationClickListener = registrationClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);

    }
}
