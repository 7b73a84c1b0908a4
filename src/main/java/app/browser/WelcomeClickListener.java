/*
 * A click handler that calls the activity's jump only when it was built with isAgreed true;
 * otherwise every click does nothing.
 */
package app.browser;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;
    final boolean isAgreed;

    WelcomeClickListener(BrowserActivity browserActivity, boolean isAgreed) {
        this.browserActivity = browserActivity;
        this.isAgreed = isAgreed;
    }

    @Override
    public void onClick(View v) {
        if (isAgreed) {
            browserActivity.jump();
        }
    }
}
