/*
 * Robolectric checks of how the app starts. The application must have SoLoader ready. Its
 * attachBaseContext must scale display density so that the screen is 375 density units wide. Its
 * React host must list twelve packages in a fixed order, yet hold no React context until
 * MainActivity starts. StartActivity forwards its intent, data and extras to MainActivity and then
 * finishes, or it only finishes when it is not the task root or was brought to the front. Once
 * MainActivity runs, its pause, resume and destroy reach React lifecycle listeners.
 */
package com.renvolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.appstorereview.AppStoreReviewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.soloader.SoLoader;
import com.mapunit.QuecMapUnitPackage;
import com.reactlibrary.LocationReactPackage;
import com.reactlibrary.MyReactPackage;
import com.reactlibrary.ReactLibraryPackage;
import com.reactlibrary.pushModule.PushModulePackage;
import com.renvolia.login.LoginReactPackage;
import com.renvolia.toast.AndroidToastPackage;
import com.renvolia.utils.CommonUtilPackage;
import com.systemnotification.SystemNotificationPackage;
import com.theweflex.react.WeChatPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs on the JVM under Robolectric, which supplies the Android framework and the shadowOf helpers
 * used below to read started intents and to set task-root and telephony state.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the app from the manifest's launcher intent, as the launcher does. */
    @Test
    public void launcherIntentStartsTheReactApp() {
        // Robolectric builds the application class named in the manifest, so this cast fails if
        // the manifest names any class other than MainApplication.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The application is already created when a test body runs, so SoLoader must have been
        // initialized during that start.
        assertTrue(SoLoader.isInitialized());
        // Robolectric resets the application's display metrics after attachBaseContext, so the
        // start's attachBaseContext runs again here on a context of its own.
        Context base = app.createConfigurationContext(new Configuration(app.getResources().getConfiguration()));
        // A throwaway instance is enough because only its effect on the resources of base is
        // checked afterwards.
        new MainApplication().attachBaseContext(base);
        DisplayMetrics metrics = base.getResources().getDisplayMetrics();
        // Density must equal width in pixels divided by 375; for example, a 1080 px wide screen
        // gives 2.88, within a tolerance of 1e-6.
        assertEquals(metrics.widthPixels / 375f, metrics.density, 1e-6);
        // densityDpi must follow the scaled density; with 2.88 that is round(2.88 × 160) =
        // round(460.8) = 461.
        assertEquals(Math.round(metrics.density * 160), metrics.densityDpi);

        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
        List<Class<?>> packages = new ArrayList<>();
        for (ReactPackage reactPackage : manager.getPackages()) {
            packages.add(reactPackage.getClass());
        }
        // List equality compares order, so adding, dropping or reordering a package in the host
        // means changing this list too.
        assertEquals(Arrays.asList(WeChatPackage.class, ReactLibraryPackage.class, ReactVideoPackage.class,
            MyReactPackage.class, LoginReactPackage.class, CommonUtilPackage.class, PushModulePackage.class,
            LocationReactPackage.class, QuecMapUnitPackage.class, AndroidToastPackage.class,
            AppStoreReviewPackage.class, SystemNotificationPackage.class), packages);
        // No React context exists yet; it is expected to appear only once MainActivity is set up
        // further down.
        assertNull(manager.getCurrentReactContext());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives StartActivity through create, start and resume, as a real launch would.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // getNextStartedActivity returns the first intent the activity started, or null if there
        // was none, so the next line would then throw.
        Intent forwarded = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Setting up MainActivity with the forwarded intent is what must bring the React context
        // into being.
        Robolectric.buildActivity(MainActivity.class, forwarded).setup();
        ReactApplicationContext context = manager.getCurrentReactContext();
        // The login module must be registered under this name; OneKeyLoginTest fetches it the same
        // way.
        assertNotNull(context.getNativeModule("QuecOneKeyLogin"));
        List<String> viewManagers = new ArrayList<>();
        for (ViewManager viewManager : manager.getOrCreateViewManagers(context)) {
            viewManagers.add(viewManager.getName());
        }
        // Across all twelve packages, only these two view managers are expected, in this order.
        assertEquals(Arrays.asList("BaiduMapView", "BaiduMarker"), viewManagers);
    }

    @Test
    public void startActivityForwardsItsIntentWithExtrasAndData() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("iotmotor://device/7")).putExtra("deviceId", 7);
        // Only create() runs, so the forwarding must already happen in onCreate.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).create().get();
        Intent forwarded = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        // The deep-link URI and the int extra must reach MainActivity unchanged.
        assertEquals(Uri.parse("iotmotor://device/7"), forwarded.getData());
        assertEquals(7, forwarded.getIntExtra("deviceId", 0));
        assertTrue(start.isFinishing());
    }

    @Test
    public void startActivityOnlyFinishesWhenNotTaskRootOrBroughtToFront() {
        ActivityController<StartActivity> notRoot = Robolectric.buildActivity(StartActivity.class);
        // Task-root state is set before create() so that onCreate already sees it.
        shadowOf(notRoot.get()).setIsTaskRoot(false);
        StartActivity start = notRoot.create().get();
        assertTrue(start.isFinishing());
        // In both cases StartActivity finishes without starting any activity, so nothing is
        // queued.
        assertNull(shadowOf(start).getNextStartedActivity());

        // Here the activity is task root, so only the brought-to-front flag makes it finish early.
        Intent front = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        start = Robolectric.buildActivity(StartActivity.class, front).create().get();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void mainActivityLifecycleReachesLifecycleListeners() {
        // After setup() MainActivity is resumed and the host already holds a React context.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainApplication app = (MainApplication) controller.get().getApplication();
        List<String> events = new ArrayList<>();
        app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext()
            .addLifecycleEventListener(new LifecycleEventListener() {
                @Override
                public void onHostResume() {
                    events.add("resume");
                }

                @Override
                public void onHostPause() {
                    events.add("pause");
                }

                @Override
                public void onHostDestroy() {
                    events.add("destroy");
                }
            });
        // Goes through pause, resume, pause, stop and destroy.
        controller.pause().resume().pause().stop().destroy();
        // stop() adds no event, and adding the listener while resumed adds none either; only
        // pause, resume and destroy are recorded.
        assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), events);
    }
}
