// Stand-in for React Native's Arguments (the host, not served for the JVM).
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
