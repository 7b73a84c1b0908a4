/*
 * Wraps the TT ad SDK. init must run before get(), because get() throws otherwise, and every ad
 * request obtains the manager through get(). Reward-video ads and popup interaction ads are each
 * requested with their own AdSlot and handed to their own load callback. Every public show or add
 * method returns at once when the BrowserConfig show-ad flag is off. The two addRandomAd overloads
 * pick between the two ad kinds, one by a call counter and the other by a coin flip.
 */
package app.ads.core;

import app.browser.BaseApplication;
import app.browser.BrowserConfig;
import app.browser.R;
import app.browser.StringDecoder;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.Hashtable;

public class AdManager {
    static TTNativeExpressAd mTTAd;
    private static Hashtable<String, String> hsAdLoadStatus = new Hashtable<>();

    private static boolean sInit;

    //获取TTAdManager实例，然后通过该实例进行Adn的初始化、拉去广告等操作
    public static TTAdManager get() {
        // Fails fast so no caller works with an uninitialised SDK; init must have run first.
        if (!sInit) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //初始化ad sdk
    private static void doInit(Context context) {
        // Once sInit is set, later calls do nothing, so the SDK is initialised at most once. The
        // flag is set only after TTAdSdk.init returns, so if init throws, the flag stays false.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context), null);
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context) {

        return new TTAdConfig.Builder()
                .appId(BrowserConfig.replaceflag_CSJ_APP_KEY)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(context.getString(R.string.bejabaiheis))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //关闭调试日志
                .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//不支持多进程
                .build();
    }


    //激励视频
    public static void showFullAd(  Activity activity) {


        if (!BrowserConfig.replaceflag_IS_SHOW_AD) {
            return;
        }
        // Loading is asynchronous: this method returns at once, and RewardAdLoadCallback, given
        // the activity, handles the result. It throws through get() if init was not called.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BrowserConfig.replaceflag_rewardsAd) //广告代码位ID
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500,500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)

                .build();

        //step3:创建TTAdNative对象
        TTAdNative mTTAdNative = get().createAdNative(activity);
        //step4:加载广告资源
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardAdLoadCallback(activity));
    }


    static void showRepeatAd(){
        // The span string is parsed on every call. A non-integer value throws
        // NumberFormatException, and zero or a negative value means the popup video ad event is
        // not posted.
        if ( Integer.parseInt( BrowserConfig.replaceflag_POPVEDIOAD_SPAN )>0){
            EventBus.sendEvent(new Event<>(BaseApplication.popVideoAdCode));
        }
    }

    /**
     * Shared by all callers of addRandomAd(Activity). It counts the calls after the first one and
     * is never reset.
     */
    private static int clickCount = 0;
    private static boolean isLoaded = false;

    //首次调用不展示广告；之后按调用次数交替展示弹窗广告和激励视频
    public static void addRandomAd(Activity context)
    {

        if (!BrowserConfig.replaceflag_IS_SHOW_AD)
        {
            return;
        }
        //首次调用只做标记
        if (!isLoaded){
            // The first call after the process starts only sets this flag, so no ad is shown on
            // that call.
            isLoaded = true;
            return;
        }


        // The popup check runs first, so it wins when both divide. Counts 4 and 8 show the full
        // video, 7 and 14 show the popup, 28 shows the popup, and other counts show nothing.
        int count = ++clickCount;
        //弹窗广告
        if ( count % 7 == 0){
            addPopupAd(context);
        }
        //全屏视频广告
        else if ( count % 4 == 0){
            showFullAd(context);

        }
    }

    public static void addRandomAd(boolean isOfflineModel, Activity context) {

        if (!BrowserConfig.replaceflag_IS_SHOW_AD) {
            return;
        }


        // Math.random()*10000+1 lies in [1,10001), so the cast gives 1..10000, and %2 yields only
        // 0 or 1, a roughly even split.
        int rand = (int) (Math.random() * 10000 + 1) % 2;

        if (rand == 0) {
            addPopupAd(context);
        } else if (rand == 1) {
            showFullAd(context);

        }
    }


    public static void addPopupAd(Activity context) {
        if (!BrowserConfig.replaceflag_IS_SHOW_AD) {
            return;
        }

        // The express view is two thirds of AppHelper.screenWidth wide and one full screen width
        // tall. For example, a width of 1080 gives 720x1080. Only one ad is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BrowserConfig.replaceflag_popAd)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(AppHelper.screenWidth*2/3, AppHelper.screenWidth) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(2, 3)
                .build();

        // Goes through get(), so init must already have run; the loaded ad is delivered to
        // PopupAdLoadCallback.
        TTAdNative mTTAdNative = get().createAdNative(context);
        // step5:请求广告
        mTTAdNative.loadInteractionExpressAd(adSlot, new PopupAdLoadCallback(context));
    }

    static void bindAdListener(TTNativeExpressAd ad) {

        ad.getInteractionType();
    }


}
