// Stand-in for React Native's ReactInstanceManager (the host, not served for the JVM): creates the
// React context with every package's native modules (initialized once each) and view managers, and
// hands the activity lifecycle on to it. No JavaScript runs here.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Context applicationContext;
    private final List<ReactPackage> packages;
    private List<ViewManager> viewManagers = new ArrayList<>();
    private ReactApplicationContext currentReactContext;

    public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        this.applicationContext = applicationContext;
        this.packages = packages;
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    /** Runs at once on the calling thread. */
    public void createReactContextInBackground() {
        ReactApplicationContext context = new ReactApplicationContext(applicationContext);
        List<NativeModule> modules = new ArrayList<>();
        viewManagers = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(context));
            viewManagers.addAll(reactPackage.createViewManagers(context));
        }
        for (NativeModule module : modules) {
            context.registerNativeModule(module);
            module.initialize();
        }
        currentReactContext = context;
    }

    public ReactApplicationContext getCurrentReactContext() {
        return currentReactContext;
    }

    /**
     * Ignores reactContext and creates nothing, unlike React Native: empty until
     * createReactContextInBackground has run.
     */
    public List<ViewManager> getOrCreateViewManagers(ReactApplicationContext reactContext) {
        return viewManagers;
    }

    public void onHostResume(Activity activity) {
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause(Activity activity) {
        if (currentReactContext != null) {
            currentReactContext.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (currentReactContext != null) {
            currentReactContext.onHostDestroy();
        }
    }
}
