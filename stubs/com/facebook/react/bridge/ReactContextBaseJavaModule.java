// Stand-in for React Native's ReactContextBaseJavaModule (the host, not served for the JVM).
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule extends BaseJavaModule {
    /**
     * Drops reactContext, which React Native keeps for the module.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
