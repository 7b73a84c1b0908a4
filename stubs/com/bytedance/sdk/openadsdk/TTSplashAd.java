// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a splash ad whose view is a blank View.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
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

    /** Reports the show (type -1: unknown); skip and time-over are left to whoever drives the listener. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        listener.onAdShow(view, -1);
    }
}
