// Stand-in for the WeChat package, a React Native library that cannot be had here.
// No line of this app calls one of its modules, so it registers nothing.
package com.theweflex.react;

import com.facebook.react.ReactPackage;

public class WeChatPackage implements ReactPackage {
}
