/*
 * Detects whether the device shows an on-screen navigation bar, and hides the bar with sticky
 * immersive flags. hasNavBar reads a boolean resource looked up by name. A string obtained by
 * reflection may override that value. When the resource is absent, it falls back to checking for a
 * permanent menu key.
 */
package app.ads.core;

import app.browser.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class NavBarUtils {
    //隐藏底部虚拟导航栏
    public static void hideBottomUIMenu(Activity activity){
        //存在虚拟导航栏时隐藏，并保持沉浸式
        if (hasNavBar(activity)) {
            // The flags go on the window's decor view. With IMMERSIVE_STICKY, a swipe shows the
            // bar briefly and it then hides again.
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * 判断是否存在虚拟导航条
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        // getIdentifier returns 0 when no resource matches, which sends the check to the fallback
        // branch.
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);

            // check override flag
            String sNavBarOverride = getNavBarOverride();
            // An override of "1" forces no bar and "0" forces a bar. A null or any other value
            // keeps the resource's answer.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }

            return hasNav;
        } else { // fallback
            // Without the resource, a device that lacks a permanent menu key is assumed to have a
            // nav bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        try {
            Class c = Class.forName(StringDecoder.decode(""));
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            // Calls a static get(String) method found by reflection. Any failure is swallowed and
            // leaves null, which means no override.
            sNavBarOverride = (String) m.invoke(null, StringDecoder.decode(""));
        } catch (Throwable e) {
        }
        return sNavBarOverride;
    }
}
