// Stand-in for React Native's Promise (the host, not served for the JVM).
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
