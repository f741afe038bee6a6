// Stand-in for the push module package, a React Native library that cannot be had here.
// No line of this app calls one of its modules, so it registers nothing.
package com.reactlibrary.pushModule;

import com.facebook.react.ReactPackage;

public class PushModulePackage implements ReactPackage {
}
