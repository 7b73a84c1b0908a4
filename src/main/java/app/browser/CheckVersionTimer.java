/*
 * Only onFinish acts; onTick is empty, so the countdown serves purely as a delay. If no video is
 * full screen by then, the orientation stays as it was.
 */
package app.browser;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;

/** After a video goes full screen, applies the orientation the page reported for it (BaseApplication.verticalVideo). */
class CheckVersionTimer extends CountDownTimer {
    final BrowserActivity browserActivity;

    CheckVersionTimer(BrowserActivity browserActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.browserActivity = browserActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (BaseApplication.videoFullScreen) {
            // verticalVideo true picks portrait, false picks landscape.
            browserActivity.setRequestedOrientation(BaseApplication.verticalVideo ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
