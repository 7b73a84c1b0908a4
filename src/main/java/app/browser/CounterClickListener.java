package app.browser;

import android.view.View;

class CounterClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;
    final boolean isAgreed;

    CounterClickListener(BrowserActivity baseActivity, boolean isAgreed) {
        this.browserActivity = baseActivity;
        this.isAgreed = isAgreed;
    }

    @Override
    public void onClick(View v) {
        browserActivity.jump();
    }
}
