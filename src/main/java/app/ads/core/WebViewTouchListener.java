/*
 * On each touch down, gives the view focus if it lacks it. It then returns false so the view still
 * handles the touch itself.
 */
package app.ads.core;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
    final ConfigurableWebView webView;

    WebViewTouchListener(ConfigurableWebView configurableWebView) {
        webView = configurableWebView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !v.hasFocus()) {
            v.requestFocus();
        }
        return false;
    }
}
