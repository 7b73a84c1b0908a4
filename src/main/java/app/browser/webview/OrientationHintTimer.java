/*
 * Removes the orientation button from the window's decor view when the countdown ends and clears
 * the reference; ticks do nothing.
 */
package app.browser.webview;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.ViewGroup;

class OrientationHintTimer extends CountDownTimer {
    final BrowserChromeClient chromeClient;

    OrientationHintTimer(BrowserChromeClient browserChromeClient, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        chromeClient = browserChromeClient;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The null check makes a finish after the button is already gone do nothing.
        if (chromeClient.directionButton != null) {
            ((ViewGroup) ((Activity) chromeClient.browserWebView.context).getWindow().getDecorView()).removeView(chromeClient.directionButton);
            chromeClient.directionButton = null;
        }
    }
}
