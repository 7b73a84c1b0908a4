/*
 * Receives the result of a native express ad request for a NativeAdManager. On failure it shows a
 * short toast holding the message and code; on success it renders every returned ad and stores the
 * first one in the manager's expressAd field.
 */
package app.ads.core;

import app.browser.StringDecoder;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class AdLoadListener implements TTAdNative.NativeExpressAdListener {
    final NativeAdManager nativeAdManager;
    final Context context;

    AdLoadListener(NativeAdManager nativeAdManager, Context context) {
        this.nativeAdManager = nativeAdManager;
        this.context = context;
    }

    @Override
    public void onError(int code, String message) {
        Toast.makeText(context,
                new StringBuilder(StringDecoder
                        .decode("")).append(message)
                        .append(StringDecoder.decode(""))
                        .append(code)
                        .toString(),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list returns without rendering anything and leaves the manager's
        // expressAd unchanged.
        if (ads == null || ads.isEmpty()) {
            return;
        }

        for (TTNativeExpressAd ad : ads) {
            ad.render();
        }

        // All ads were rendered above, but only the first is kept.
        this.nativeAdManager.expressAd = ads.get(0);
    }
}
