/*
 * Every setting is a mutable static field that other classes read directly. ImageHelper reads
 * replaceflag_IS_CAN_COPY, AgreeClickListener reads replaceflag_IS_SHOW_COUNTER, and
 * ExpiredDialogListener reads replaceflag_REGMACHINE_TIPS. Until init runs, every String field is
 * null and every boolean false, so init must run before any of these reads.
 */
package app.browser;

/**
 * The app's settings, written by the app builder; {@link #init()} puts the shipped values in place at start.
 */
public final class BrowserConfig {
    public static String replaceflag_mHomeUrl;
    public static String replaceflag_search_engine_baidu;
    public static String replaceflag_UserAgent;
    public static String replaceflag_STATUSBARCOLOR;
    public static boolean replaceflag_IS_VERTICAL;
    public static boolean replaceflag_IS_FULL_SCREEN;
    public static boolean replaceflag_IS_SHOW_WELCOME;
    /**
     * Read when the agreement is accepted: true makes the counter text visible, false hides it.
     */
    public static boolean replaceflag_IS_SHOW_COUNTER;
    public static boolean replaceflag_IS_SHOW_REGLAWS;
    public static boolean replaceflag_IS_SHOW_TOP_SEARCHBAR;
    public static boolean replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR;
    public static boolean replaceflag_IS_SHOW_EXITDIALOG;
    public static boolean replaceflag_IS_ALLOW_DOWNLOAD;
    public static boolean replaceflag_IS_ALLOW_CAPTURE;
    /**
     * Read on each long press that hits no image URL. With false, ImageHelper consumes the press;
     * with true, it returns false and the web view's own long-press handling runs.
     */
    public static boolean replaceflag_IS_CAN_COPY;
    public static boolean replaceflag_IS_WEB_DOWNPULL;
    public static boolean replaceflag_IS_FULLVIDEO_INBROWSER;
    public static boolean replaceflag_IS_SHOW_DIRECTION;
    public static boolean replaceflag_IS_SHOW_PERMISSION_ONLOAD;
    public static boolean replaceflag_IS_SHOW_AD;
    public static boolean replaceflag_IS_SHOWADTIME;
    public static String replaceflag_POPVEDIOAD_SPAN;
    public static String replaceflag_CSJ_APP_KEY;
    public static String replaceflag_infoFlowAd;
    public static String replaceflag_popAd;
    public static String replaceflag_rewardsAd;
    public static String replaceflag_splashAd;
    public static String replaceflag_UMENG_APPKEY;
    public static boolean replaceflag_IS_SHOW_TIPSDIALOG;
    public static boolean replaceflag_IS_CAN_CANCEL_TIPSDIALOG;
    public static String replaceflag_TIPS_DIALOG_INFO;
    public static String replaceflag_TIPS_DIALOG_URL;
    public static boolean replaceflag_IS_SHOW_CHECKVERSION;
    public static boolean replaceflag_CHECKVERSION_EVERYTIME;
    public static String replaceflag_CHECKVERSION_URL;
    public static boolean replaceflag_IS_SHOW_REGMACHINE;
    /**
     * ExpiredDialogListener passes this text to RegisterHelper.showRegister when it reopens the
     * registration dialog.
     */
    public static String replaceflag_REGMACHINE_TIPS;
    public static String replaceflag_REGMACHINE_SECRET;

    /**
     * Assigns every field above, in declaration order. Calling it again resets any field changed
     * at run time to its shipped value.
     */
    public static void init() {
        replaceflag_mHomeUrl = "https://www.example.com/";
        replaceflag_search_engine_baidu = "https://www.baidu.com/s?wd=";
        replaceflag_UserAgent = "";
        replaceflag_STATUSBARCOLOR = "#1565C0";
        replaceflag_IS_VERTICAL = true;
        replaceflag_IS_FULL_SCREEN = false;
        replaceflag_IS_SHOW_WELCOME = true;
        replaceflag_IS_SHOW_COUNTER = true;
        replaceflag_IS_SHOW_REGLAWS = true;
        replaceflag_IS_SHOW_TOP_SEARCHBAR = true;
        replaceflag_IS_SHOW_BOTTOM_NAVIGATEBAR = true;
        replaceflag_IS_SHOW_EXITDIALOG = true;
        replaceflag_IS_ALLOW_DOWNLOAD = true;
        replaceflag_IS_ALLOW_CAPTURE = true;
        replaceflag_IS_CAN_COPY = true;
        replaceflag_IS_WEB_DOWNPULL = false;
        replaceflag_IS_FULLVIDEO_INBROWSER = false;
        replaceflag_IS_SHOW_DIRECTION = false;
        replaceflag_IS_SHOW_PERMISSION_ONLOAD = false;
        replaceflag_IS_SHOW_AD = false;
        replaceflag_IS_SHOWADTIME = false;
        replaceflag_POPVEDIOAD_SPAN = "0";
        replaceflag_CSJ_APP_KEY = "5000000";
        replaceflag_infoFlowAd = "900000001";
        replaceflag_popAd = "900000002";
        replaceflag_rewardsAd = "900000003";
        replaceflag_splashAd = "900000004";
        replaceflag_UMENG_APPKEY = "";
        replaceflag_IS_SHOW_TIPSDIALOG = false;
        replaceflag_IS_CAN_CANCEL_TIPSDIALOG = true;
        replaceflag_TIPS_DIALOG_INFO = "Welcome to the browser";
        replaceflag_TIPS_DIALOG_URL = "https://www.example.com/tips";
        replaceflag_IS_SHOW_CHECKVERSION = false;
        replaceflag_CHECKVERSION_EVERYTIME = true;
        replaceflag_CHECKVERSION_URL = "https://www.example.com/version.xml";
        replaceflag_IS_SHOW_REGMACHINE = true;
        replaceflag_REGMACHINE_TIPS = "Web Shell Browser";
        replaceflag_REGMACHINE_SECRET = "k7Qm2xWs";
    }
}
