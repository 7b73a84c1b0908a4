/*
 * View click handler that hides the activity's websiteFrame with GONE, so the frame also stops
 * taking layout space.
 */
package app.browser;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final BrowserActivity browserActivity;

    HideViewClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }


    @Override
    public void onClick(View v) {
        browserActivity.websiteFrame.setVisibility(View.GONE);
    }
}
