/*
 * Answers a page's geolocation prompt by granting the stored origin; retain false means the grant
 * is not kept, so the origin is asked about again later.
 */
package app.browser.webview;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

class GeolocationGrantListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient chromeClient;
    final GeolocationPermissionsCallback callback;
    final String origin;

    GeolocationGrantListener(BrowserChromeClient browserChromeClient, GeolocationPermissionsCallback permissionsCallback, String origin) {
        chromeClient = browserChromeClient;
        callback = permissionsCallback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.invoke(origin, true, false);
    }
}
