/*
 * Runs the activity's init on the main thread when a message with what == 1 arrives, whichever
 * thread sent it; other messages are ignored.
 */
package app.browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class StartupHandler extends Handler {
    final BrowserActivity browserActivity;

    StartupHandler(BrowserActivity browserActivity) {
        super(Looper.getMainLooper());
        this.browserActivity = browserActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            browserActivity.init();
        }
    }
}
