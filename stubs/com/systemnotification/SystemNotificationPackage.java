// Stand-in for the system notification package, a React Native library that cannot be had here.
// No line of this app calls one of its modules, so it registers nothing.
package com.systemnotification;

import com.facebook.react.ReactPackage;

public class SystemNotificationPackage implements ReactPackage {
}
