// Stand-in for React Native's BaseJavaModule (the host, not served for the JVM).
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {
    @Override
    public void initialize() {
    }
}
