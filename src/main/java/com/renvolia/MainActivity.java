package com.renvolia;

import com.facebook.react.ReactActivity;

/**
 * Hosts the JS app; the React host starts its context and gets this activity's lifecycle.
 */
public class MainActivity extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        // Must match the name the JS app registers its root component under.
        return "iotmotor";
    }
}
