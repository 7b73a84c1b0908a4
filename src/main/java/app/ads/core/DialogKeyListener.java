/*
 * Consumes the back key on the dialog it is set on, for both press and release. Every other key
 * returns false and gets normal handling.
 */
package app.ads.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final UpdateChecker updateChecker;

    DialogKeyListener(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
