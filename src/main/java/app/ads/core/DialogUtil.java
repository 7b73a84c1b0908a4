package app.ads.core;

import app.browser.R;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtil {
    /** The tips dialog: shows the info; its button opens the url. */
    public static void show(Activity activity, String info, String url, boolean canCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title)
                .setMessage(info)
                .setPositiveButton(R.string.dialog_positive, new UrlOpenClickListener(url, activity))
                .setCancelable(canCancel)
                .show();
    }
}
