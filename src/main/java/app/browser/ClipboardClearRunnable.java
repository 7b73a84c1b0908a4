package app.browser;

import android.os.Handler;

class ClipboardClearRunnable implements Runnable {
    final BrowserActivity browserActivity;
    final Handler handler;

    ClipboardClearRunnable(BrowserActivity baseActivity, Handler handler) {
        this.browserActivity = baseActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        browserActivity.clearClipboard();
        handler.postDelayed(this, 2000);
    }
}
