// Stand-in for React Native's DeviceEventManagerModule (the host, not served for the JVM): the JS
// module through which native code emits app-wide events.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
