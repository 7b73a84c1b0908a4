package app.browser;

import app.ads.core.AppHelper;

import android.view.View;

class ShowToastClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    ShowToastClickListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }


    @Override
    public void onClick(View v) {
        AppHelper.showToast(browserActivity, browserActivity.getString(R.string.ebddifddejt));
    }
}
