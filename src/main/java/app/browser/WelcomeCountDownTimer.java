package app.browser;

import android.os.CountDownTimer;
import android.view.View;

class WelcomeCountDownTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    WelcomeCountDownTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        browserActivity.counterText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        // a splash ad may have hidden the welcome already: show the site unless a skip did
        if (browserActivity.websiteContainer.getVisibility() != View.VISIBLE) {
            browserActivity.jump();
        }
    }
}
