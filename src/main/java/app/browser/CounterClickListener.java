/*
 * A tap on the counter view calls BrowserActivity.jump straight away.
 */
package app.browser;

import android.view.View;

class CounterClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;
    final boolean isAgreed;

    CounterClickListener(BrowserActivity browserActivity, boolean isAgreed) {
        this.browserActivity = browserActivity;
        this.isAgreed = isAgreed;
    }

    @Override
    public void onClick(View v) {
        browserActivity.jump();
    }
}
