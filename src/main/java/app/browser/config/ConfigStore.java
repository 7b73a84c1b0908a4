/*
 * All settings share the private file named by PREFS_NAME, reached through prefs; reads fall back
 * to the given default, and writes use apply, which changes memory at once and saves to disk in
 * the background.
 */
package app.browser.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (one preferences file), and dp to px.
 */
public class ConfigStore {
    public static final String PREFS_NAME = "config";

    public static String getConfig(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setConfig(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
