// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
// It keeps its camera status, flags and overlays, and holds the listeners it is given, which a
// caller playing the user can fire. A status update with a duration moves the camera linearly over
// that time on the main looper's clock; the next update starts from where the camera is then, so it
// cuts a running animation short. Other updates apply at once.
package com.baidu.mapapi.map;

import android.os.SystemClock;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng point);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final Map<Class<?>, Object> listeners = new HashMap<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12, 0);
    private MapStatus animationStart;
    private long animationStartTime;
    private int animationTime;
    private float minZoomLevel = 4;
    private float maxZoomLevel = 21;
    private int markerCount;
    private int mapType = 1;
    private boolean heatMapEnabled;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;

    public MapStatus getMapStatus() {
        long elapsed = SystemClock.uptimeMillis() - animationStartTime;
        if (elapsed >= animationTime) {
            return mapStatus;
        }
        return animationStart.towards(mapStatus, (float) elapsed / animationTime);
    }

    public void setMapStatus(MapStatusUpdate update) {
        animateMapStatus(update, 0);
    }

    /**
     * In this stub this applies the update at once, with no animation; in the Baidu SDK the
     * one-argument animateMapStatus animates with a default duration.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        animationStart = getMapStatus();
        animationStartTime = SystemClock.uptimeMillis();
        animationTime = durationMs;
        mapStatus = update.applyTo(animationStart, minZoomLevel, maxZoomLevel);
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoomLevel = max;
        minZoomLevel = min;
        setMapStatus(MapStatusUpdateFactory.zoomBy(0));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
        heatMapEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, "marker" + (++markerCount), options);
        overlays.add(marker);
        return marker;
    }

    public TraceOverlay addTraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        TraceOverlay overlay = new TraceOverlay(this, options, listener);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** What is drawn on the map now, oldest first. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        for (Overlay overlay : getOverlays()) {
            overlay.remove();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        listeners.put(OnMarkerClickListener.class, listener);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        listeners.put(OnMapClickListener.class, listener);
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        listeners.put(OnMapLongClickListener.class, listener);
    }

    public void setOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        listeners.put(OnMapDoubleClickListener.class, listener);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        listeners.put(OnMapStatusChangeListener.class, listener);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        listeners.put(OnMapLoadedCallback.class, callback);
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        listeners.put(OnMarkerDragListener.class, listener);
    }

    /** The listener of that type that the map holds, for a caller playing the user. */
    public <T> T getListener(Class<T> type) {
        return type.cast(listeners.get(type));
    }
}
