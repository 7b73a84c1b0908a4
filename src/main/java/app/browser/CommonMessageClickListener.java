/*
 * A dialog button that only dismisses its dialog and keeps no state.
 */
package app.browser;

import android.content.DialogInterface;

class CommonMessageClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
