/*
 * On a successful load, stores the first express ad in AdManager.mTTAd, renders it, binds its
 * listeners and shows it as an interstitial over the activity. A null or empty list, or a load
 * error, does nothing.
 */
package app.ads.core;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class PopupAdLoadCallback implements TTAdNative.NativeExpressAdListener {
    final Activity activity;

    PopupAdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }
        AdManager.mTTAd = ads.get(0);
        AdManager.mTTAd.render();
        AdManager.bindAdListener(AdManager.mTTAd);
        AdManager.mTTAd.showInteractionExpressAd(activity);
    }
}
