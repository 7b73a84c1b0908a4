/*
 * View click handler that makes websiteFrame visible and loads the URL from StringDecoder.decode
 * into agreementWebView; HideViewClickListener hides the frame again.
 */
package app.browser;

import android.view.View;

class ShowAndLoadClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    ShowAndLoadClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onClick(View v) {
        browserActivity.websiteFrame.setVisibility(View.VISIBLE);
        browserActivity.agreementWebView.loadUrl(StringDecoder.decode(""));
    }
}
