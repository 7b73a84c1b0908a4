/*
 * Single-method callback that receives one untyped value, such as an image URL.
 */
package app.browser.webview;

public interface ResultCallback {
    void call(Object obj);
}
