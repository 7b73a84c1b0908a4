/*
 * Loads the splash ad into the given container and starts a 3000 ms timeout on the main thread. If
 * the timeout fires, run sets the inherited jumped flag and calls jump; once the flag is set, a
 * later run does nothing. destory clears the pending timeout, so it belongs after load.
 */
package com.webshell.browser.util;

import app.ads.core.AdManager;
import app.ads.core.WelcomeController;
import app.browser.BrowserConfig;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;

public class WelcomeAdLoader extends WelcomeController implements Runnable {
    private static final int SPLASH_TIMEOUT = 3000;

    public WelcomeAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    public void load(RelativeLayout container) {
        splashContainer = container;
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutHandler.postDelayed(this, SPLASH_TIMEOUT);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BrowserConfig.replaceflag_splashAd)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        AdManager.get().createAdNative(activity).loadSplashAd(adSlot, newSplashAdListener());
    }

    /** The splash ad's own timeout: go on to the browser if nothing answered. */
    @Override
    public void run() {
        if (!jumped) {
            jumped = true;
            jump();
        }
    }

    @Override
    public void destory() {
        // A null token removes every pending callback and message on this handler, the timeout
        // included.
        timeoutHandler.removeCallbacksAndMessages(null);
    }
}
