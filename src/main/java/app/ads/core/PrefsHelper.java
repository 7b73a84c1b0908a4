/*
 * Reads one boolean from the private preferences file ConfigStore.PREFS_NAME, returning
 * defaultValue when the key is absent.
 */
package app.ads.core;

import app.browser.config.ConfigStore;

import android.content.Context;

public class PrefsHelper {
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(ConfigStore.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
