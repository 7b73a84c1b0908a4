package app.browser;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    HideViewClickListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }


    @Override
    public void onClick(View v) {
        browserActivity.websiteFrame.setVisibility(View.GONE);
    }
}
