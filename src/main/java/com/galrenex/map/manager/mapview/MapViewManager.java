/*
 * Exposes the map to JS as the "BaiduMapView" component and passes every prop, child change,
 * command and drop to one MapViewController. The controller is a field of the manager, so all map
 * views this manager creates share it. Creating a view goes through the controller, which then
 * binds that map's listeners. The first map created also registers the lifecycle listener with its
 * React context. Child changes run in mirrored order: on add, the view group takes the child
 * before the controller sees it; on remove, the controller goes first.
 */
package com.galrenex.map.manager.mapview;

import android.view.View;

import com.baidu.mapapi.map.TextureMapView;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * React's "BaiduMapView": every prop, child and command of the map goes to one MapViewController.
 */
public class MapViewManager extends ViewGroupManager<TextureMapView> {

    /**
     * Shared by every map view of this manager, so the destroy call made on drop acts on this one
     * controller whichever view is dropped.
     */
    private final MapViewController controller = new MapViewController();
    /**
     * Registered with a React context at most once: createViewInstance gives it the controller and
     * adds it only while its controller is still null.
     */
    private final MapLifecycleListener lifecycleListener = new MapLifecycleListener();

    @Override
    public String getName() {
        // JS addresses the component by this string, and MapViewTest looks up this manager by it
        // among the host's view managers.
        return "BaiduMapView";
    }

    /**
     * The lifecycle listener gets the controller, and joins the React context, with the first map.
     */
    @Override
    protected TextureMapView createViewInstance(ThemedReactContext reactContext) {
        TextureMapView mapView = controller.createView(reactContext);
        // Binds this view's listeners with this view's context, so click events from this map are
        // sent through it.
        controller.bindMapListeners(reactContext, mapView);
        // A null controller means the listener is not yet registered; once set, later maps skip
        // this block, so only the first map's context gets the listener.
        if (lifecycleListener.getController() == null) {
            lifecycleListener.setController(controller);
            reactContext.addLifecycleEventListener(lifecycleListener);
        }
        return mapView;
    }

    @Override
    public void addView(TextureMapView parent, View child, int index) {
        // The superclass inserts the child first, so the view group already holds it when the
        // controller is told; removeViewAt runs the two calls in the opposite order.
        super.addView(parent, child, index);
        controller.addView(parent, child, index);
    }

    /**
     * The controller reads the child before it leaves the view group.
     */
    @Override
    public void removeViewAt(TextureMapView parent, int index) {
        controller.removeViewAt(parent, index);
        super.removeViewAt(parent, index);
    }

    @Override
    public void receiveCommand(TextureMapView root, String commandId, ReadableArray args) {
        // Commands are matched by string name, and any other id falls through the switch and does
        // nothing. Both commands read their payload from index 0 of args: a map for startTrace and
        // an array for zoomToPoints.
        switch (commandId) {
            case "startTrace":
                controller.startTrace(root, args.getMap(0));
                break;
            case "zoomToPoints":
                controller.zoomToPoints(root, args.getArray(0));
                break;
        }
    }

    @Override
    public void onDropViewInstance(TextureMapView view) {
        // MapViewTest expects this to cancel a trace start that is still pending and to leave the
        // map view destroyed.
        controller.destroy();
    }

    /**
     * React calls each setter below with the view and the prop's new value when JS sets that prop,
     * and each setter passes both to the controller unchanged.
     */
    @ReactProp(name = "zoom")
    public void setZoom(TextureMapView mapView, float zoom) {
        controller.setZoom(mapView, zoom);
    }

    @ReactProp(name = "zoomControlsVisible")
    public void setZoomControlsVisible(TextureMapView mapView, boolean zoomControlsVisible) {
        controller.setZoomControlsVisible(mapView, zoomControlsVisible);
    }

    @ReactProp(name = "zoomGesturesEnabled")
    public void setZoomGesturesEnabled(TextureMapView mapView, boolean zoomGesturesEnabled) {
        controller.setZoomGesturesEnabled(mapView, zoomGesturesEnabled);
    }

    @ReactProp(name = "maxZoomLevel")
    public void setMaxZoomLevel(TextureMapView mapView, float maxZoomLevel) {
        controller.setMaxZoomLevel(mapView, maxZoomLevel);
    }

    @ReactProp(name = "minZoomLevel")
    public void setMinZoomLevel(TextureMapView mapView, float minZoomLevel) {
        controller.setMinZoomLevel(mapView, minZoomLevel);
    }

    /**
     * The centre arrives as a ReadableMap; MapViewTest sends it with latitude and longitude keys.
     */
    @ReactProp(name = "center")
    public void setCenter(TextureMapView mapView, ReadableMap center) {
        controller.setCenter(mapView, center);
    }

    @ReactProp(name = "myLocationEnabled")
    public void setMyLocationEnabled(TextureMapView mapView, boolean myLocationEnabled) {
        controller.setMyLocationEnabled(mapView, myLocationEnabled);
    }

    @ReactProp(name = "heatMapEnabled")
    public void setHeatMapEnabled(TextureMapView mapView, boolean heatMapEnabled) {
        controller.setHeatMapEnabled(mapView, heatMapEnabled);
    }

    /**
     * Per MapViewTest, an unknown name enables custom style with no file path, "dark" copies
     * dark.json into the app's files directory, and a blank string turns custom style off.
     */
    @ReactProp(name = "customStyle")
    public void setCustomStyle(TextureMapView mapView, String customStyle) {
        controller.setCustomStyle(mapView, customStyle);
    }

    @ReactProp(name = "mapType")
    public void setMapType(TextureMapView mapView, int mapType) {
        controller.setMapType(mapView, mapType);
    }

    /**
     * MapViewTest shows that a map lacking some of the keys it sends, such as direction, leaves
     * the map's location data unset.
     */
    @ReactProp(name = "myLocationData")
    public void setMyLocationData(TextureMapView mapView, ReadableMap myLocationData) {
        controller.setMyLocationData(mapView, myLocationData);
    }

    @ReactProp(name = "overlookingGesturesEnabled")
    public void setOverlookingGesturesEnabled(TextureMapView mapView, boolean overlookingGesturesEnabled) {
        controller.setOverlookingGesturesEnabled(mapView, overlookingGesturesEnabled);
    }

    @ReactProp(name = "rotateGesturesEnabled")
    public void setRotateGesturesEnabled(TextureMapView mapView, boolean rotateGesturesEnabled) {
        controller.setRotateGesturesEnabled(mapView, rotateGesturesEnabled);
    }

    @ReactProp(name = "scrollGesturesEnabled")
    public void setScrollGesturesEnabled(TextureMapView mapView, boolean scrollGesturesEnabled) {
        controller.setScrollGesturesEnabled(mapView, scrollGesturesEnabled);
    }

    @ReactProp(name = "trafficEnabled")
    public void setTrafficEnabled(TextureMapView mapView, boolean trafficEnabled) {
        controller.setTrafficEnabled(mapView, trafficEnabled);
    }
}
