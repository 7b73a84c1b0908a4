/*
 * Drives pull-to-refresh for the browser's web view: a pull is allowed only while the page sits at
 * the very top, and starting one reloads the page and posts RefreshCompleteTask one second later.
 */
package app.browser;

import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshController implements PtrHandler {
    final BrowserActivity browserActivity;
    final PtrClassicFrameLayout refreshLayout;

    RefreshController(BrowserActivity browserActivity, PtrClassicFrameLayout refreshLayout) {
        this.browserActivity = browserActivity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A null web view simply blocks the pull.
        return browserActivity.webView != null && browserActivity.webView.getWebScrollY() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        browserActivity.webView.reload();
        // The 1000 ms delay is fixed and does not wait for the reload to finish.
        frame.postDelayed(new RefreshCompleteTask(this), 1000);
    }
}
