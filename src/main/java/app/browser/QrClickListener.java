/*
 * A view click handler that calls the activity's openCamera on every click, whatever view it is
 * attached to.
 */
package app.browser;

import android.view.View;

class QrClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    QrClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.openCamera();
    }
}
