/*
 * Loads the activity's homeUrl into its web view on each click, reading the field at click time so
 * a changed home page is used.
 */
package app.browser;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    HomeClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.webView.loadUrl(browserActivity.homeUrl);
    }
}
