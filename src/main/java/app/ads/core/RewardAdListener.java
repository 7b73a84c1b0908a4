/*
 * Handles reward-video events: closing the ad or a video error both call AdManager.showRepeatAd,
 * and every other callback is empty. The RewardVideoHelper passed in is stored but not read here.
 */
package app.ads.core;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {


	RewardAdListener(RewardVideoHelper rewardVideoHelper) {
		this.rewardVideoHelper = rewardVideoHelper;

	}

	final RewardVideoHelper rewardVideoHelper;

	@Override
	public void onAdShow() {

	}

	@Override
	public void onAdVideoBarClick() {

	}

	@Override
	public void onAdClose() {
		AdManager.showRepeatAd();
	}

	@Override
	public void onVideoComplete() {

	}

	@Override
	public void onVideoError() {
		AdManager.showRepeatAd();
	}

	@Override
	public void onRewardVerify(boolean verify, int amount, String name, int code, String message) {

	}

	@Override
	public void onSkippedVideo() {

	}

	@Override
	public void onRewardArrived(boolean verify, int type, Bundle extra) {

	}
}
