/*
 * A native ad interaction listener whose click callback does nothing with the clicked view or ad.
 */
package app.ads.core;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class NativeAdListener implements TTNativeAd.AdInteractionListener {
    final NativeAdManager nativeAdManager;

    NativeAdListener(NativeAdManager nativeAdManager) {
        this.nativeAdManager = nativeAdManager;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }
}
