/*
 * Consumes every long press on its view by returning true, so the view's own long-press handling
 * does not run.
 */
package app.browser;

import android.view.View;

class CopyLongClickListener implements View.OnLongClickListener {
    final BrowserActivity browserActivity;

    CopyLongClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
