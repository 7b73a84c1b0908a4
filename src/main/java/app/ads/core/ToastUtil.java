package app.ads.core;

import com.webshell.browser.util.UiHelper;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    // Downloads are checked off the main thread: the toast is shown on it.
    private static void show(final Context context, final String text, final int duration) {
        UiHelper.runInMainThread(new ToastTask(context, text, duration));
    }
}
