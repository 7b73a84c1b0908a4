/*
 * A ConfigurableWebView that calls setSetting from both constructors, so views built in code and
 * views inflated from a layout get the same settings; setWebViewPage records the owning activity.
 */
package app.browser.webview;

import app.ads.core.ConfigurableWebView;
import app.browser.BrowserActivity;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollWebContainer extends ConfigurableWebView {
    BrowserActivity webViewPage;

    public ScrollWebContainer(Context context) {
        super(context);
        setSetting();
    }

    public ScrollWebContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSetting();
    }

    public void setWebViewPage(BrowserActivity page) {
        webViewPage = page;
    }
}
