package app.ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class AppInfoUtils {
    /** Runs the update check on a thread of its own (it shows its dialog from there). */
    public static void show(Activity activity, String url, boolean everyTime) {
        new Thread(new UpdateChecker(everyTime, activity, url)).start();
    }

    /** The body of an HTTP GET as UTF-8 text, or "" when it fails. */
    public static String getStringContent(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
