// Stand-in for SoLoader: the served one throws under Robolectric (no native library folder there),
// and the React stand-in loads no native library, so init only records that it ran.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    private static boolean initialized;

    public static void init(Context context, boolean nativeExopackage) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
