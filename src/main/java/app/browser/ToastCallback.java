/*
 * Callback for a yes-or-no result: when it is false, it shows a toast with decoded text, and when
 * it is true it does nothing.
 */
package app.browser;

import app.ads.core.ObjectCallback;
import app.ads.core.ToastUtil;

class ToastCallback implements ObjectCallback {
    final BrowserActivity browserActivity;

    ToastCallback(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void CallBack(Object result) {
        // The result must be a non-null Boolean; null fails when unboxed, and other types fail the
        // cast.
        boolean granted = (Boolean) result;
        if (!granted) {
            ToastUtil.showToast(browserActivity, StringDecoder.decode(""));

        }

    }
}
