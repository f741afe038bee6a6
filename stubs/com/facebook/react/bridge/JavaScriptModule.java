// Stand-in for React Native's JavaScriptModule (the host, not served for the JVM): a module of the
// JS side that native code calls through ReactContext.getJSModule.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
