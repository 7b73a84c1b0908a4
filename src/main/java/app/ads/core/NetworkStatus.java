/*
 * Reports Wi-Fi and network availability straight from two public static flags, which stay true
 * until some code changes them; the Context is ignored.
 */
package app.ads.core;

import android.content.Context;

public class NetworkStatus {

    public static boolean isWifiAvailable = true;
    public static boolean isNetworkAvailable = true;
    public static boolean isWifiAvailable(Context context) {
        return isWifiAvailable;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable;
    }
}
