/*
 * Reacts to a shown splash ad: skipping it or letting its countdown end both call jump on the
 * WelcomeController reached through the owning SplashAdListenerImpl.
 */
package app.ads.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashAdListenerImpl adListener;

    SplashInteractionListener(SplashAdListenerImpl adListener) {
        this.adListener = adListener;
    }

    public void onAdSkip() {
        this.adListener.welcomeController.jump();
    }

    public void onAdTimeOver() {
        this.adListener.welcomeController.jump();
    }

    /**
     * Clicks and impressions need no action here.
     */
    public void onAdClicked(View view, int type) {
    }

    public void onAdShow(View view, int type) {
    }
}
