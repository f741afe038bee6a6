/*
 * Registers the one-key login native module with React Native and contributes no view managers.
 */
package com.renvolia.login;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginReactPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {
    // Creates a new module instance for each React context passed in.
    return Arrays.asList(new NativeModule[]{
      new RNQuecAppBusinessLoginRegisterPswModule(reactContext)
    });
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
