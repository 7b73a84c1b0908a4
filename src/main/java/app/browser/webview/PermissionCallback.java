package app.browser.webview;

import app.ads.core.ObjectCallback;

class PermissionCallback implements ObjectCallback {
    final BrowserChromeClient chromeClient;

    PermissionCallback(BrowserChromeClient browserChromeClient) {
        chromeClient = browserChromeClient;
    }

    @Override
    public void CallBack(Object result) {
        // The page's request is already answered by PermissionRequestRunnable; the system's answer
        // to the asked permission arrives in BrowserActivity.onRequestPermissionsResult.
    }
}
