/*
 * View click handler that reloads the activity's WebView, then asks AdManager to add a random ad
 * for the same activity.
 */
package app.browser;

import app.ads.core.AdManager;

import android.view.View;

class ReloadAdClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    ReloadAdClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.webView.reload();
        AdManager.addRandomAd(browserActivity.activity);
    }
}
