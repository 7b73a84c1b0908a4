package app.browser;

import android.content.DialogInterface;

class ChooserCancelListener implements DialogInterface.OnCancelListener {
    final BrowserActivity browserActivity;

    ChooserCancelListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        browserActivity.releaseUplaod();
    }
}
