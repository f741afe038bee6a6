// Stand-in for the app store review package, a React Native library that cannot be had here.
// No line of this app calls one of its modules, so it registers nothing.
package com.appstorereview;

import com.facebook.react.ReactPackage;

public class AppStoreReviewPackage implements ReactPackage {
}
