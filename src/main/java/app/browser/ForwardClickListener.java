/*
 * Steps the web view forward one page only when its history allows it, then always asks the
 * activity to update the forward button, whether or not a step happened.
 */
package app.browser;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    ForwardClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        if (browserActivity.webView.canGoForward()) {
            browserActivity.webView.goForward();
        }
        browserActivity.changGoForwardButton(browserActivity.webView);
    }
}
