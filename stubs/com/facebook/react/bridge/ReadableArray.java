// Stand-in for React Native's ReadableArray (the host, not served for the JVM).
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);

    ReadableArray getArray(int index);
}
