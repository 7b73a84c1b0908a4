/*
 * Clears the clipboard through the activity, then reposts itself on the same handler after 2000
 * ms, repeating until removed from that handler.
 */
package app.browser;

import android.os.Handler;

class ClipboardClearRunnable implements Runnable {
    final BrowserActivity browserActivity;
    final Handler handler;

    ClipboardClearRunnable(BrowserActivity browserActivity, Handler handler) {
        this.browserActivity = browserActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        browserActivity.clearClipboard();
        handler.postDelayed(this, 2000);
    }
}
