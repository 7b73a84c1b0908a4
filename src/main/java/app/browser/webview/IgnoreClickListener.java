/*
 * A dialog button handler that only dismisses the dialog; the held chrome client is not read.
 */
package app.browser.webview;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient chromeClient;

    IgnoreClickListener(BrowserChromeClient browserChromeClient) {
        chromeClient = browserChromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
