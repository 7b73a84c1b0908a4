/*
 * When the ad SDK delivers a loaded reward video, a new RewardVideoHelper for the stored activity
 * attaches a listener and shows it at once.
 */
package app.ads.core;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardAdLoadCallback implements TTAdNative.RewardVideoAdListener {
    final Activity activity;

    RewardAdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        new RewardVideoHelper(activity).show(ad);
    }
}
