/*
 * Sets up process-wide state when the app starts. onCreate runs the configuration, downloader,
 * analytics and ad setup, then stores the instance, main thread id, a Handler and the screen
 * density in static fields that other code reads through the static getters. getInstance and
 * getContext throw until onCreate has set the instance.
 */
package app.browser;

import app.ads.core.AppHelper;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;

public class BaseApplication extends Application {
    public static boolean verticalVideo = true;
    private static BaseApplication instance;

    private static Handler mainHandler;
    private static int mainThreadId;
    public static boolean videoFullScreen = false;
    public static float displayDensity;
    public static int fullScreenVideoCode = 332341;
    public static int scanResultCode = 33221;
    public static int popVideoAdCode = 33231;

    public static Handler getHandler() {
        return mainHandler;
    }

    public static Context getContext() {
        return getInstance();
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static BaseApplication getInstance() {
        // Throws instead of returning null, so a call made before onCreate fails at once.
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files are
        // loadable by the setup there.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BrowserConfig.init();
        FileDownloader.init(getApplicationContext());
        // Analytics pre-init is skipped when the configured app key is the empty string.
        if (!BrowserConfig.replaceflag_UMENG_APPKEY.equals("")) {
            UMConfigure.preInit(this, BrowserConfig.replaceflag_UMENG_APPKEY, getString(R.string.bejabaiheis));
        }

        // Assigned only after the library setup above, so getInstance still throws if called from
        // within that setup.
        instance = this;
        mainThreadId = android.os.Process.myTid();
        // Application.onCreate runs on the main thread, so this no-argument Handler posts to the
        // main looper.
        mainHandler = new Handler();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        displayDensity = dm.density;
        AppHelper.initApp(this);


    }
}
