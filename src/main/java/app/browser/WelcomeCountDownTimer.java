package app.browser;

import android.os.CountDownTimer;
import android.view.View;

class WelcomeCountDownTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    WelcomeCountDownTimer(BrowserActivity baseActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = baseActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        browserActivity.counterText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        if (browserActivity.welcomeContainer.getVisibility() == View.VISIBLE) {
            browserActivity.jump();
        }
    }
}
