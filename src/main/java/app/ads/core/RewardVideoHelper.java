/*
 * Sets a RewardAdListener bound to this helper before showing the video in the stored activity, so
 * the callbacks are in place from the start.
 */
package app.ads.core;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardVideoHelper {
    final Activity activity;

    RewardVideoHelper(Activity activity) {
        this.activity = activity;
    }

    void show(TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new RewardAdListener(this));
        ad.showRewardVideoAd(activity);
    }
}
