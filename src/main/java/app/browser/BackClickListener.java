/*
 * Goes back one page when the history allows it. The forward button is refreshed either way, since
 * going back can make forward possible.
 */
package app.browser;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    BackClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        if (browserActivity.webView.canGoBack()) {
            browserActivity.webView.goBack();
        }
        browserActivity.changGoForwardButton(browserActivity.webView);
    }
}
