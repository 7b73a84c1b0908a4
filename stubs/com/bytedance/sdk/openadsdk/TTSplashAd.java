// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a splash ad whose view is a blank View, shown
// for a few seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private static final long SHOW_TIME = 2500;
    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
    }

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    public View getSplashView() {
        return view;
    }

    /** Reports the show (type -1: unknown), then the time-over on the main thread when the show time is up. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        listener.onAdShow(view, -1);
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, SHOW_TIME);
    }
}
