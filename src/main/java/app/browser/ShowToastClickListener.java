/*
 * View click handler that shows one fixed toast; its text is a string resource resolved through
 * the activity, so it follows the current locale.
 */
package app.browser;

import app.ads.core.AppHelper;

import android.view.View;

class ShowToastClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    ShowToastClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }


    @Override
    public void onClick(View v) {
        AppHelper.showToast(browserActivity, browserActivity.getString(R.string.ebddifddejt));
    }
}
