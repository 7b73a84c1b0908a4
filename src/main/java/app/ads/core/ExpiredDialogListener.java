/*
 * Reopens the registration dialog with the context and keyCode kept by the
 * RegistrationClickListener it was built with. It passes replaceflag_REGMACHINE_TIPS along as
 * well.
 */
package app.ads.core;

import app.browser.BrowserConfig;

import android.content.DialogInterface;

/** An expired registration code: shows the registration dialog again (as RegisterClickListener does). */
class ExpiredDialogListener implements DialogInterface.OnClickListener {
    final RegistrationClickListener registrationClickListener;

    ExpiredDialogListener(RegistrationClickListener registrationClickListener) {
        this.registrationClickListener = registrationClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegisterHelper.showRegister(registrationClickListener.context, BrowserConfig.replaceflag_REGMACHINE_TIPS,
                registrationClickListener.keyCode);
    }
}
