/*
 * One-method callback that passes the current URL to its implementer.
 */
package app.ads.core;

public interface JsFunctionListener {
    /**
     * 事件回调
     */
    void onJsFunctionCalled(String currentUrl);
}
