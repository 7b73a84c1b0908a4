/*
 * When run, shows one toast with the stored context, text and duration. ToastUtil posts it to the
 * main thread before it runs.
 */
package app.ads.core;

import android.content.Context;
import android.widget.Toast;

class ToastTask implements Runnable {
    final Context context;
    final String text;
    final int duration;

    ToastTask(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, duration).show();
    }
}
