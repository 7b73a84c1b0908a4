/*
 * Stand-in for androidx multidex (not served here): the platform's runtime loads every dex file
 * itself since API 21, so there is nothing to install.
 */
package androidx.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {
    }
}
