/*
 * View click handler that forwards every click to BrowserActivity.exit, keeping a reference to
 * that activity.
 */
package app.browser;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    ExitClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.exit();
    }
}
