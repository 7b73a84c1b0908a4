/*
 * A one-method callback that receives a single result of any type.
 */
package app.ads.core;

public interface ObjectCallback {
    void CallBack(Object result);
}
