/*
 * Dialog key listener that consumes one key code only.
 */
package app.ads.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyBlockListener implements DialogInterface.OnKeyListener {

    KeyBlockListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode,
                         KeyEvent keyEvent) {
        // Returning true stops the dialog from handling key 84; every other key passes through.
        return keyCode == 84;
    }
}
