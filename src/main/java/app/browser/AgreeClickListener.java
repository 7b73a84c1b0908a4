/*
 * Accepting the agreement hides its layout, asks for permissions, and sets the counter's
 * visibility from replaceflag_IS_SHOW_COUNTER. It then starts a welcome countdown of 3000 ms that
 * ticks every 1000 ms.
 */
package app.browser;

import app.browser.config.ConfigStore;

import android.view.View;

class AgreeClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    AgreeClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        ConfigStore.setConfig(browserActivity, StringDecoder.decode(""), StringDecoder.decode(""));
        browserActivity.lawsLayout.setVisibility(View.GONE);
        browserActivity.givePermissionEx();
        browserActivity.counterText.setVisibility(BrowserConfig.replaceflag_IS_SHOW_COUNTER ? View.VISIBLE : View.GONE);
        new WelcomeCountDownTimer(browserActivity, 3000, 1000).start();
    }
}
