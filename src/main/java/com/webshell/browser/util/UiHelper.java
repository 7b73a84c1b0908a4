/*
 * Small UI helpers built on the application's shared handler.
 */
package com.webshell.browser.util;

import app.browser.BaseApplication;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

public class UiHelper {
    public static Handler getHandler() {
        return BaseApplication.getHandler();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Without this flag the window does not draw the status bar background, so the color would
        // not show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    public static void runInMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns; elsewhere it is posted to the
        // shared handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }
}
