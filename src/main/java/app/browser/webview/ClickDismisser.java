/*
 * Toggles the activity's requested orientation on each click: any request other than landscape
 * becomes landscape, and landscape goes back to portrait; the clicked button's text is then set to
 * match the new state.
 */
package app.browser.webview;

import app.browser.StringDecoder;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;

class ClickDismisser implements View.OnClickListener {
    final BrowserChromeClient chromeClient;

    ClickDismisser(BrowserChromeClient browserChromeClient) {
        chromeClient = browserChromeClient;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) chromeClient.browserWebView.context;
        // True when the new orientation will be landscape, e.g. when the current request is
        // portrait or unspecified.
        boolean landscape = activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((Button) view).setText(landscape ? StringDecoder.decode("") : StringDecoder.decode(""));
    }
}
