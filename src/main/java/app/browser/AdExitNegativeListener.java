package app.browser;

import android.content.DialogInterface;

class AdExitNegativeListener implements DialogInterface.OnClickListener {
    final BrowserActivity browserActivity;

    AdExitNegativeListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        browserActivity.finish();
        System.exit(0);
    }
}
