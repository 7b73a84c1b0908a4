/*
 * Counts down before a full-screen ad: each tick writes the remaining time into the activity's ad
 * info text, and at the end that text is hidden and AdManager shows the full ad.
 */
package app.browser;

import app.ads.core.AdManager;

import android.os.CountDownTimer;
import android.view.View;

class PopVideoTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    PopVideoTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Milliseconds are floored to whole seconds before formatting, so 59,400 ms shows as 59
        // seconds.
        browserActivity.adInfoText.setText(browserActivity.formatLongToTimeStr(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        browserActivity.adInfoText.setVisibility(View.GONE);
        AdManager.showFullAd(browserActivity);
    }
}
