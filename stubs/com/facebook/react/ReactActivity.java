// Stand-in for React Native's ReactActivity (the host, not served for the JVM): starts the React
// context of the application's host and hands resume, pause and destroy on to it.
package com.facebook.react;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {

    protected @Nullable String getMainComponentName() {
        return null;
    }

    protected ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getReactInstanceManager().getCurrentReactContext() == null) {
            getReactInstanceManager().createReactContextInBackground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReactInstanceManager().onHostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getReactInstanceManager().onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getReactInstanceManager().onHostDestroy(this);
    }
}
