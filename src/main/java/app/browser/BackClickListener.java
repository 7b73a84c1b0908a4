package app.browser;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    BackClickListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        if (browserActivity.webView.canGoBack()) {
            browserActivity.webView.goBack();
        }
        browserActivity.changGoForwardButton(browserActivity.webView);
    }
}
