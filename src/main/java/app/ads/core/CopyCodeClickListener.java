/*
 * Reads the edit text's content when clicked, not when constructed, and puts it on the system
 * clipboard as a plain-text clip.
 */
package app.ads.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/** Copies the machine code shown in the registration dialog to the clipboard. */
class CopyCodeClickListener implements View.OnClickListener {
    final Activity activity;
    final EditText editText;

    CopyCodeClickListener(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null, and an empty field copies an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, editText.getText().toString()));
    }
}
