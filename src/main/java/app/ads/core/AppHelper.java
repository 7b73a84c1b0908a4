/*
 * Static helpers used across the app. initApp caches the screen width in pixels and starts
 * AdManager. A static map links download URLs to the file names found in their Content-Disposition
 * headers, and DownloadClickListener reads those names back.
 */
package app.ads.core;

import app.browser.BrowserActivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppHelper {
    public static int screenWidth;
    private static final Map<String, String> localNames = new HashMap<>();
    /**
     * Example: for attachment; filename="report.pdf" the pattern captures report.pdf. The match
     * stops at a quote, semicolon or ']', and CASE_INSENSITIVE also accepts FILENAME=.
     */
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"?([^\";\\]]+)", Pattern.CASE_INSENSITIVE);

    public static void initApp(Application application) {
        screenWidth = application.getResources().getDisplayMetrics().widthPixels;
        AdManager.init(application);
    }

    public static void showToast(Context context, String text) {
        ToastUtil.showToast(context, text);
    }

    public static void goActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** Records the file name that a Content-Disposition header gives for a download URL. */
    public static void putEndLocalName(String url, String contentDisposition) {
        Matcher matcher = FILE_NAME.matcher(contentDisposition);
        // With no match nothing is stored, so getEndLocalName returns null for that url.
        if (matcher.find()) {
            localNames.put(url, matcher.group(1).trim());
        }
    }

    public static String getEndLocalName(String url) {
        return localNames.get(url);
    }

    public static void startDownload(String url, Context context) {
        ((BrowserActivity) context).down(url);
    }
}
