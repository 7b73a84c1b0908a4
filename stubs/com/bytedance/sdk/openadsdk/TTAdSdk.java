// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): no network, blank ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public interface InitCallback {
        void success();
    }

    /**
     * Ignores config and succeeds at once; the real SDK initialises first.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
