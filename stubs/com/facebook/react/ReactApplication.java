// Stand-in for React Native's ReactApplication (the host, not served for the JVM).
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
