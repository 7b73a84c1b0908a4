/*
 * Single shared entry point for requesting template native ads from the ByteDance ad SDK and
 * binding them to views. getAd creates the SDK loader through AdManager on first use, flags the
 * code id as refreshing, and starts a load that reports to an AdLoadListener holding this manager.
 * The six-argument bind turns single views into the lists that the seven-argument bind takes.
 */
package app.ads.core;

import app.browser.BrowserConfig;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdManager {

    private static NativeAdManager instance;

    private NativeAdManager() {
    }

    /**
     * The instance is built lazily on the first call.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                instance = new NativeAdManager();
            }
        }
        return instance;
    }

    private TTAdNative mTTAdNative;

    Context context;

    HashMap<String, List<TTNativeExpressAd>> map = new HashMap<String, List<TTNativeExpressAd>>();
    HashMap<String, Boolean> refreshMap = new HashMap<String, Boolean>();

    private void setRefreshing(String codeId, boolean refreshing) {
        refreshMap.put(codeId, refreshing);
    }

    TTNativeExpressAd expressAd;

    public TTNativeExpressAd getAd(Context context, String codeId) {
        // When ads are switched off in BrowserConfig, nothing is loaded and the caller gets null.
        if (!BrowserConfig.replaceflag_IS_SHOW_AD) {
            return null;
        }
        if (mTTAdNative == null) {
            mTTAdNative = AdManager.get().createAdNative(context);
        }
        setRefreshing(codeId, true);

        // Requests up to three ads, each sized 400 by 320 dp for both the template view and the
        // image.
        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(400, 320)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(400, 320)
                .setAdCount(3)
                .build();

        mTTAdNative.loadNativeExpressAd(mAdSlot, new AdLoadListener(this, context));

        // Returns whatever expressAd currently holds, while the load just started reports to the
        // listener.
        return expressAd;

    }

    public void bind(String codeId, Activity context, TTNativeExpressAd ts, ViewGroup contfather, List<View> conList, List<View> contList, TTNativeAd.AdInteractionListener clickListener) {


    }


    public void bind(String codeId, Activity context, TTNativeExpressAd ts, ViewGroup contfather, View comview, View btnClick) {


        List<View> comviewList = new ArrayList<>();
        comviewList.add(comview);

        List<View> btnList = new ArrayList<>();
        // Without a separate button, the content view also serves as the click view.
        if (btnClick != null) {
            btnList.add(btnClick);
        } else {
            btnList.add(comview);
        }

        bind(codeId, context, ts, contfather, comviewList, btnList, new NativeAdListener(this));


    }


}
