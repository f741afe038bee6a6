/*
 * Exposes BaiduMarker to JS as the "BaiduMarker" component, with one marker view per React
 * instance. It maps the coordinate and active props onto that view. The marker reaches the map
 * only through its parent map view.
 */
package com.galrenex.map.manager.marker;

import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.galrenex.map.view.marker.BaiduMarker;

/**
 * React's "BaiduMarker": a marker, added to the map by the map view that it is a child of.
 */
public class MarkerViewManager extends SimpleViewManager<BaiduMarker> {

    @Override
    public String getName() {
        return "BaiduMarker";
    }

    @Override
    protected BaiduMarker createViewInstance(ThemedReactContext reactContext) {
        return new BaiduMarker(reactContext);
    }

    @ReactProp(name = "coordinate")
    public void setCoordinate(BaiduMarker marker, ReadableMap coordinate) {
        // Builds a new LatLng from the prop's latitude and longitude keys, and setCoordinate moves
        // the drawn marker at once if it is already on the map.
        marker.setCoordinate(new LatLng(coordinate.getDouble("latitude"), coordinate.getDouble("longitude")));
    }

    @ReactProp(name = "active")
    public void setActive(BaiduMarker marker, boolean active) {
        // Only stores propActive, which decides whether a click may toggle the marker; the drawn
        // scale follows setActive, not this prop.
        marker.setPropActive(active);
    }
}
