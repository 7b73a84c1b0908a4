/*
 * Answers a page's permission request by asking the system, through the chrome client, for the
 * same resources and then granting all of them to the page at once, without waiting for the
 * system's answer.
 */
package app.browser.webview;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

class PermissionRequestRunnable implements Runnable {
    final BrowserChromeClient chromeClient;
    final PermissionRequest request;

    PermissionRequestRunnable(BrowserChromeClient browserChromeClient, PermissionRequest permissionRequest) {
        chromeClient = browserChromeClient;
        request = permissionRequest;
    }

    @Override
    public void run() {
        chromeClient.requestPermissions(request.getResources());
        request.grant(request.getResources());
    }
}
