package app.browser;

import android.content.DialogInterface;

class ExitPositiveListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    ExitPositiveListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
