/*
 * Bootstraps the Android application for a React Native app. It initializes screen adaptation when
 * the base context attaches and keeps a static reference to itself. It also builds a React Native
 * host that loads the JS entry module index with developer support turned off. On creation it
 * stores the instance, initializes SoLoader, and asks the host for its instance manager. It runs
 * the extra initializer only when the debug flag is set.
 */
package com.renvolia;

import android.app.Application;
import android.content.Context;

import com.appstorereview.AppStoreReviewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.renvolia.login.LoginReactPackage;
import com.renvolia.toast.AndroidToastPackage;
import com.renvolia.utils.CommonUtilPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.mapunit.QuecMapUnitPackage;
import com.reactlibrary.LocationReactPackage;
import com.reactlibrary.MyReactPackage;
import com.reactlibrary.ReactLibraryPackage;
import com.reactlibrary.pushModule.PushModulePackage;
import com.systemnotification.SystemNotificationPackage;
import com.theweflex.react.WeChatPackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    private static MainApplication instance;
    private int initCount = 0;

        /**
         * Runs before onCreate, so AutoSize is set up with the base context before any activity is
         * created.
         */
        @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AutoSize.init(base);
    }

    /**
     * Returns null until onCreate has run, because instance is assigned there.
     */
    public static MainApplication getInstance() {
        return instance;
    }

    private final ReactNativeHost mReactNativeHost =
            new ReactNativeHost(this) {
                @Override
                public boolean getUseDeveloperSupport() {
                    return false;
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    // Starts from the autolinked package list and then appends the packages
                    // registered by hand; the native modules that each listed package creates are
                    // the ones JS can call.
                    @SuppressWarnings("UnnecessaryLocalVariable")
                    List<ReactPackage> packages = new PackageList(this).getPackages();
                    // Packages that cannot be autolinked yet can be added manually here, for example:
                    packages.add(new WeChatPackage());
                    packages.add(new ReactLibraryPackage());
                    packages.add(new ReactVideoPackage());
                    packages.add(new MyReactPackage());
                    packages.add(new LoginReactPackage());
                    packages.add(new CommonUtilPackage());
                    packages.add(new PushModulePackage());
                    packages.add(new LocationReactPackage());
                    packages.add(new QuecMapUnitPackage());
                    packages.add(new AndroidToastPackage());
                    packages.add(new AppStoreReviewPackage());
                    packages.add(new SystemNotificationPackage());
                    return packages;
                }

                @Override
                protected String getJSMainModuleName() {
                    return "index";
                }
            };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SoLoader is initialized before the next line requests the instance manager, because
        // React Native loads its native libraries through it.
        SoLoader.init(this, /* native exopackage */ false);
        initReactDebugTools(this, getReactNativeHost().getReactInstanceManager());
        if (BuildConfigFlags.DEBUG) {
            AppInitializer.init(this);
        }
    }


    private static void initReactDebugTools(Context context, ReactInstanceManager reactInstanceManager) {
    }
}
