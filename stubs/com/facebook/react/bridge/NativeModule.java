// Stand-in for React Native's NativeModule (the host, not served for the JVM).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    void initialize();
}
