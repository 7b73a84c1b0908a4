package app.browser;

import android.view.View;

class QrClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    QrClickListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.openCamera();
    }
}
