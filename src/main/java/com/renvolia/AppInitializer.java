/*
 * Startup hook for the Application; init has an empty body.
 */
package com.renvolia;

import android.app.Application;

public class AppInitializer {
    public static void init(Application context) {
    }
}
