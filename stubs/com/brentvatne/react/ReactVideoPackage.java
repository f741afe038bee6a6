// Stand-in for the video player's package, a React Native library that cannot be had here.
// No line of this app calls one of its modules, so it registers nothing.
package com.brentvatne.react;

import com.facebook.react.ReactPackage;

public class ReactVideoPackage implements ReactPackage {
}
