/*
 * Confirms a page's JavaScript alert when the button is pressed, which lets the page's script go
 * on; a null result is skipped.
 */
package app.browser.webview;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class JsAlertPositiveListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient chromeClient;
    final JsResult result;

    JsAlertPositiveListener(BrowserChromeClient browserChromeClient, JsResult jsResult) {
        chromeClient = browserChromeClient;
        result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (result != null) {
            result.confirm();
        }
    }
}
