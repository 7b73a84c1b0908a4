/*
 * Receives splash ad load results and moves WelcomeController onward. Errors and timeouts jump at
 * once, while a loaded ad is placed in the splash container and its interactions go to
 * SplashInteractionListener.
 */
package app.ads.core;

import app.browser.BrowserConfig;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashAdListenerImpl implements TTAdNative.SplashAdListener {
    final WelcomeController welcomeController;

    SplashAdListenerImpl(WelcomeController welcomeController) {
        this.welcomeController = welcomeController;
    }

    public void onError(int code, String message) {
        this.welcomeController.jumped = true;
        this.welcomeController.jump();
    }

    public void onTimeout() {
        this.welcomeController.jumped = true;
        this.welcomeController.jump();
    }

    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        this.welcomeController.jumped = true;
        // Clears every pending callback and message on timeoutHandler, so none runs after the ad
        // has loaded.
        this.welcomeController.timeoutHandler.removeCallbacksAndMessages(null);
        // Only shows the ad when one arrived and replaceflag_IS_SHOW_AD is set.
        if ((ttSplashAd != null) && (BrowserConfig.replaceflag_IS_SHOW_AD)) {
            View splashView = ttSplashAd.getSplashView();
            this.welcomeController.splashContainer.removeAllViews();
            this.welcomeController.splashContainer.addView(splashView);
            ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(this));
        }
    }
}
