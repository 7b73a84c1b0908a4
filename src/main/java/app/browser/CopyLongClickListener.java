package app.browser;

import android.view.View;

class CopyLongClickListener implements View.OnLongClickListener {
    final BrowserActivity browserActivity;

    CopyLongClickListener(BrowserActivity baseActivity) {
        this.browserActivity = baseActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
