// Stand-in for the location package, a React Native library that cannot be had here.
// No line of this app calls one of its modules, so it registers nothing.
package com.reactlibrary;

import com.facebook.react.ReactPackage;

public class LocationReactPackage implements ReactPackage {
}
