/*
 * Robolectric test that starts MainActivity and takes the React host's current context. It looks
 * up the map and marker view managers by name and creates a map view through its manager, which
 * becomes the activity's content. Each test drives the map only through the managers, with props,
 * children, commands and drop. It then checks the map's status, its overlays and the JS calls
 * recorded on the context. Trace timing is checked by advancing the main looper by exact numbers
 * of milliseconds.
 */
package com.galrenex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.galrenex.map.view.marker.BaiduMarker;
import com.renvolia.MainActivity;
import com.renvolia.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
    /**
     * The React tag given to the map view; every receiveEvent call that events() finds must be
     * addressed to it.
     */
    private static final int MAP_TAG = 11;
    private ActivityController<MainActivity> activity;
    private ReactApplicationContext reactContext;
    private ThemedReactContext themedContext;
    private ViewGroupManager<TextureMapView> mapManager;
    private SimpleViewManager<BaiduMarker> markerManager;
    private TextureMapView mapView;
    private BaiduMap map;

    @Before
    @SuppressWarnings("unchecked")
    public void createMapFromTheReactHost() {
        // setup() takes the activity through create, start and resume; the next lines read the
        // host's current context straight away and rely on it existing.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        ReactInstanceManager manager = ((MainApplication) activity.get().getApplication())
            .getReactNativeHost().getReactInstanceManager();
        reactContext = manager.getCurrentReactContext();
        Map<String, ViewManager> managers = new HashMap<>();
        // The managers are keyed by getName, so the two lookups below depend on the strings
        // "BaiduMapView" and "BaiduMarker".
        for (ViewManager viewManager : manager.getOrCreateViewManagers(reactContext)) {
            managers.put(viewManager.getName(), viewManager);
        }
        mapManager = (ViewGroupManager<TextureMapView>) managers.get("BaiduMapView");
        markerManager = (SimpleViewManager<BaiduMarker>) managers.get("BaiduMarker");
        themedContext = new ThemedReactContext(reactContext, activity.get());
        // createView with a tag gives the view that id, which MapEventHelper.dispatchEvent uses as
        // the event target.
        mapView = mapManager.createView(MAP_TAG, themedContext);
        activity.get().setContentView(mapView);
        map = mapView.getMap();
    }

    private BaiduMarker addMarker(int tag, double latitude, boolean activeProp) {
        // Sets active and coordinate in one props update, always at longitude 120, then appends
        // the marker as the last child of the map view, as React would.
        BaiduMarker marker = markerManager.createView(tag, themedContext);
        markerManager.updateProperties(marker, JavaOnlyMap.of("active", activeProp,
            "coordinate", JavaOnlyMap.of("latitude", latitude, "longitude", 120.0)));
        mapManager.addView(mapView, marker, mapView.getChildCount());
        return marker;
    }

    /** The events of that name sent to JS, as view events or app events. */
    private List<ReadableMap> events(String name) {
        // View events are receiveEvent calls with arguments (tag, name, payload); app events are
        // emit calls with (name, payload).
        List<ReadableMap> found = new ArrayList<>();
        for (ReactContext.JSCall call : reactContext.getJSCalls()) {
            if (call.method.equals("receiveEvent") && name.equals(call.args[1])) {
                assertEquals(MAP_TAG, call.args[0]);
                found.add((ReadableMap) call.args[2]);
            } else if (call.method.equals("emit") && name.equals(call.args[0])) {
                found.add((ReadableMap) call.args[1]);
            }
        }
        return found;
    }

    private static JavaOnlyMap point(double latitude, double longitude) {
        return JavaOnlyMap.of("latitude", latitude, "longitude", longitude);
    }

    /**
     * Two points 0.01 degrees apart in latitude and longitude, a 500 ms zoom and 5000 ms of
     * playback; passing null for animate stores an explicit null under isAnimate.
     */
    private JavaOnlyMap trace(int zoomLevel, Boolean animate) {
        return JavaOnlyMap.of("points", JavaOnlyArray.of(point(30, 120), point(30.01, 120.01)),
            "strokeColor", "#ff3300", "lineWidth", 6, "zoomLevel", zoomLevel, "zoomDuration", 500,
            "isTrace", true, "playTraceUseTime", 5000, "isAnimate", animate);
    }

    /**
     * Counts only TraceOverlay instances, so markers and other overlays on the map are ignored.
     */
    private int traceOverlays() {
        int count = 0;
        for (Overlay overlay : map.getOverlays()) {
            count += overlay instanceof TraceOverlay ? 1 : 0;
        }
        return count;
    }

    @Test
    public void propsReachTheMap() throws Exception {
        mapManager.updateProperties(mapView, JavaOnlyMap.of("zoom", 15.0, "center", point(31.2, 121.5)));
        // Zoom and centre are set in the same update and read back exactly.
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertEquals(31.2, map.getMapStatus().target.latitude, 0);
        assertEquals(121.5, map.getMapStatus().target.longitude, 0);

        mapManager.updateProperties(mapView, JavaOnlyMap.of("maxZoomLevel", 18.0));
        mapManager.updateProperties(mapView, JavaOnlyMap.of("minZoomLevel", 6.0));
        assertEquals(18f, map.getMaxZoomLevel(), 0);
        assertEquals(6f, map.getMinZoomLevel(), 0);

        // An unknown style name still enables custom style, but no file path is set.
        mapManager.updateProperties(mapView, JavaOnlyMap.of("customStyle", "no_such_style"));
        assertTrue(mapView.isMapCustomStyleEnabled());
        assertNull(mapView.getMapCustomStylePath());

        // "dark" yields dark.json in the activity's files directory, and its text must contain
        // "featureType".
        mapManager.updateProperties(mapView, JavaOnlyMap.of("customStyle", "dark"));
        File copy = new File(mapView.getMapCustomStylePath());
        assertEquals(new File(activity.get().getFilesDir(), "dark.json"), copy);
        assertTrue(new String(Files.readAllBytes(copy.toPath()), "UTF-8").contains("featureType"));
        assertTrue(mapView.isMapCustomStyleEnabled());

        // A blank string turns custom style off.
        mapManager.updateProperties(mapView, JavaOnlyMap.of("customStyle", " "));
        assertFalse(mapView.isMapCustomStyleEnabled());
    }

    @Test
    public void clicksToggleMarkersAndReachJs() {
        BaiduMarker toggling = addMarker(21, 30.0, true);
        BaiduMarker fixed = addMarker(22, 30.5, false);
        BaiduMap.OnMarkerClickListener markerClick = map.getListener(BaiduMap.OnMarkerClickListener.class);

        // The click is consumed (true) and, since this marker's active prop is true, it becomes
        // active and is drawn at scale 1.5.
        assertTrue(markerClick.onMarkerClick((Marker) toggling.getOverlayView()));
        assertTrue(toggling.getActive());
        assertEquals(1.5f, ((Marker) toggling.getOverlayView()).getScale(), 0);
        // This marker's active prop is false, so it stays inactive, yet its click still reaches
        // JS, which makes two onMarkerClick events, the second at latitude 30.5.
        markerClick.onMarkerClick((Marker) fixed.getOverlayView());
        assertFalse(fixed.getActive());
        List<ReadableMap> clicks = events("onMarkerClick");
        assertEquals(2, clicks.size());
        assertEquals(30.5, clicks.get(1).getDouble("latitude"), 0);

        // Made active directly, so the map click below must clear markers whichever way they
        // became active, and reset the scale to 1.
        fixed.setActive(true);
        map.getListener(BaiduMap.OnMapClickListener.class).onMapClick(new LatLng(29.0, 119.0));
        assertFalse(toggling.getActive());
        assertFalse(fixed.getActive());
        assertEquals(1f, ((Marker) toggling.getOverlayView()).getScale(), 0);
        ReadableMap mapClick = events("onMapClick").get(0);
        assertEquals(29.0, mapClick.getDouble("latitude"), 0);
        assertEquals(119.0, mapClick.getDouble("longitude"), 0);
    }

    @Test
    public void removeViewAtUnregistersTheMarker() {
        BaiduMarker marker = addMarker(21, 30.0, true);
        Marker onMap = (Marker) marker.getOverlayView();
        // The controller drops the overlay before the view group loses the child.
        mapManager.removeViewAt(mapView, 0);

        assertEquals(0, mapView.getChildCount());
        assertNull(marker.getOverlayView());
        assertFalse(map.getOverlays().contains(onMap));
        // A click on the stale overlay no longer activates the removed marker.
        map.getListener(BaiduMap.OnMarkerClickListener.class).onMarkerClick(onMap);
        assertFalse(marker.getActive());
    }

    @Test
    public void startTracePlaysTheTraceAfterTheCameraMoves() {
        // Zoom level 16 with isAnimate null.
        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(trace(16, null)));
        // After the 500 ms zoom duration, the camera is on the first point at 15.2, which is 16
        // less 0.8.
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertEquals(30.0, map.getMapStatus().target.latitude, 0);
        assertEquals(15.2f, map.getMapStatus().zoom, 1e-5);

        // The trace overlay appears exactly at 600 ms: 99 more ms show none, one more ms shows
        // one, 100 ms after the camera move ends.
        ShadowLooper.idleMainLooper(99, MILLISECONDS);
        assertEquals(0, traceOverlays());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(1, traceOverlays());

        // 7000 ms covers the 5000 ms playback: progress values 0 to 100 arrive once each, in
        // order, followed by a single finish event.
        ShadowLooper.idleMainLooper(7000, MILLISECONDS);
        List<Integer> progress = new ArrayList<>();
        for (ReadableMap update : events("onTraceAnimationUpdate")) {
            progress.add(update.getInt("value"));
        }
        assertEquals(101, progress.size());
        for (int i = 0; i <= 100; i++) {
            assertEquals(i, (int) progress.get(i));
        }
        assertEquals(1, events("onTraceAnimationFinish").size());
        // the finished trace is fitted (level 15.14 for 0.01 degrees), then backed off 0.8 levels
        assertEquals(30.005, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(14.336f, map.getMapStatus().zoom, 1e-3);
    }

    @Test
    public void startTraceZoomsOnlyCloserOrWithoutAnimation() {
        // no points: the camera stays and no trace starts
        MapStatus before = map.getMapStatus();
        // No points: after 700 ms the camera status equals the one taken before, and no trace
        // overlay exists.
        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(JavaOnlyMap.of("points", JavaOnlyArray.of(),
            "strokeColor", "#ff3300", "lineWidth", 6, "zoomLevel", 16, "zoomDuration", 500, "isTrace", true,
            "playTraceUseTime", 5000)));
        ShadowLooper.idleMainLooper(700, MILLISECONDS);
        assertEquals(before, map.getMapStatus());
        assertEquals(0, traceOverlays());

        // Right after an animated trace start with level 10, the zoom still reads 14.
        mapManager.updateProperties(mapView, JavaOnlyMap.of("zoom", 14.0));
        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(trace(10, true)));
        assertEquals(14f, map.getMapStatus().zoom, 0);

        // Without animation, the camera zooms out to 9.2 (10 less 0.8) after 500 ms.
        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(trace(10, false)));
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertEquals(9.2f, map.getMapStatus().zoom, 1e-5);
    }

    @Test
    public void newerTraceOrDestroyCancelsAPendingStart() {
        // Two starts in a row leave one trace overlay, so the second start cancels the first one's
        // pending start.
        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(trace(16, true)));
        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(trace(16, true)));
        ShadowLooper.idleMainLooper(700, MILLISECONDS);
        assertEquals(1, traceOverlays());

        // a trace with no points cancels the pending one too
        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(trace(16, true)));
        // The count stays at the 1 left by the first pair.
        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(JavaOnlyMap.of("points", JavaOnlyArray.of())));
        ShadowLooper.idleMainLooper(700, MILLISECONDS);
        assertEquals(1, traceOverlays());

        mapManager.receiveCommand(mapView, "startTrace", JavaOnlyArray.of(trace(16, true)));
        // Dropping the view before the pending start fires leaves zero trace overlays, not even
        // the earlier one, and the map view destroyed.
        mapManager.onDropViewInstance(mapView);
        ShadowLooper.idleMainLooper(700, MILLISECONDS);
        assertEquals(0, traceOverlays());
        assertTrue(mapView.isDestroyed());
    }

    @Test
    public void zoomToPointsFitsThePointsAndBacksOff() {
        MapStatus before = map.getMapStatus();
        // An empty array leaves the camera status unchanged.
        mapManager.receiveCommand(mapView, "zoomToPoints", JavaOnlyArray.of(JavaOnlyArray.of()));
        assertEquals(before, map.getMapStatus());

        // Points 0.00001 and 0.00002 degrees apart: the camera centres on their midpoint, and the
        // fitted level here is 21, less the 0.8 back-off, giving 20.2.
        mapManager.receiveCommand(mapView, "zoomToPoints",
            JavaOnlyArray.of(JavaOnlyArray.of(point(30.0, 120.0), point(30.00001, 120.00002))));
        assertEquals(30.000005, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.00001, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(21f - 0.8f, map.getMapStatus().zoom, 1e-5);
    }

    @Test
    public void myLocationDataNeedsItsKeysAndMapsModeAndColours() {
        // Radius, latitude and longitude alone leave the map's location data null.
        mapManager.updateProperties(mapView, JavaOnlyMap.of("myLocationData",
            JavaOnlyMap.of("radius", 30, "latitude", 30.0, "longitude", 120.0)));
        assertNull(map.getLocationData());

        // Radius 30 becomes accuracy 30 and overlook -30 becomes the map's overlook. locationMode
        // 1 gives FOLLOWING, and the fill colour is parsed from the string while the stroke is
        // expected to be 0x470000.
        JavaOnlyMap data = JavaOnlyMap.of("radius", 30, "direction", 90, "latitude", 30.0, "longitude", 120.0,
            "locationMode", 1, "fillColor", "#33ff0000", "overlook", -30);
        mapManager.updateProperties(mapView, JavaOnlyMap.of("myLocationData", data));
        assertEquals(30f, map.getLocationData().accuracy, 0);
        MyLocationConfiguration config = map.getLocationConfiguration();
        assertEquals(MyLocationConfiguration.LocationMode.FOLLOWING, config.locationMode);
        assertEquals(Color.parseColor("#33ff0000"), config.accuracyCircleFillColor);
        assertEquals(0x470000, config.accuracyCircleStrokeColor);
        assertEquals(-30f, map.getMapStatus().overlook, 0);

        // The same map is changed and sent again: mode 2 gives COMPASS and mode 7 gives NORMAL.
        data.putInt("locationMode", 2);
        mapManager.updateProperties(mapView, JavaOnlyMap.of("myLocationData", data));
        assertEquals(MyLocationConfiguration.LocationMode.COMPASS, map.getLocationConfiguration().locationMode);
        data.putInt("locationMode", 7);
        mapManager.updateProperties(mapView, JavaOnlyMap.of("myLocationData", data));
        assertEquals(MyLocationConfiguration.LocationMode.NORMAL, map.getLocationConfiguration().locationMode);
    }

    @Test
    public void hostLifecycleReachesTheMapView() {
        // Pausing, resuming and destroying the activity reach the map view through the lifecycle
        // listener registered with the first map.
        activity.pause();
        assertTrue(mapView.isPaused());
        activity.resume();
        assertFalse(mapView.isPaused());
        activity.pause().stop().destroy();
        assertTrue(mapView.isDestroyed());

        // A second host destroy leaves an overlay added after the first destroy in place.
        Marker afterDestroy = map.addOverlay(new MarkerOptions().position(new LatLng(30, 120)));
        reactContext.onHostDestroy();
        assertTrue(map.getOverlays().contains(afterDestroy));
    }
}
