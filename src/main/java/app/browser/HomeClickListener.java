package app.browser;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    HomeClickListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.webView.loadUrl(browserActivity.homeUrl);
    }
}
