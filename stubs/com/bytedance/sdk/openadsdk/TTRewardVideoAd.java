// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): a reward video with nothing to play.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String message);

        void onSkippedVideo();

        void onRewardArrived(boolean verify, int type, Bundle extra);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports the show; closing, skipping and completing are left to whoever drives the listener. */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
    }
}
