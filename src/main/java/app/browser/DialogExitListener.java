package app.browser;

import android.content.DialogInterface;

class DialogExitListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    DialogExitListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browserActivity.finish();
        System.exit(0);
    }
}
