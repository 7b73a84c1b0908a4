/*
 * Puts the current page's address into the search bar when the bar gains focus; losing focus, a
 * null web view or a page without a URL leaves the typed text untouched.
 */
package app.browser;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final BrowserActivity browserActivity;

    SearchFocusListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    // With focus the bar shows the page's address.
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && browserActivity.webView != null && browserActivity.webView.getUrl() != null) {
            browserActivity.searchText.setText(browserActivity.webView.getUrl());
        }
    }
}
