/*
 * Creates a Baidu TextureMapView for React Native and applies props, child overlays, location data
 * and trace playback to it. createView must run first, because it stores the view, its BaiduMap
 * and the React context in fields that later methods use; several setters take a view argument
 * while others use the stored map. Map and marker callbacks bound in bindMapListeners reach
 * JavaScript through MapEventHelper, while trace progress is emitted as app-wide device events.
 * Marker children are indexed by marker id so clicks can toggle their active state, and a
 * per-trace request object lets a newer trace or destroy cancel delayed steps.
 */
package com.galrenex.map.manager.mapview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.galrenex.map.R;
import com.galrenex.map.helper.MapEventHelper;
import com.galrenex.map.overlay.MapOverlayView;
import com.galrenex.map.view.marker.BaiduMarker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapViewController {


    /**
     * Map of the view made in createView; zoomToPoints, startTrace and the location configuration
     * use this field rather than the view passed in.
     */
    BaiduMap map;


    TextureMapView mapView;
    /**
     * Context from createView, also used to copy style assets; the trace callbacks emit nothing
     * while it is null.
     */
    ThemedReactContext reactContext;
    /**
     * Markers registered in addView, keyed by the id of the Baidu Marker they created; marker
     * clicks look the clicked marker up here and map clicks deactivate every entry.
     */
    private HashMap<String, BaiduMarker> markers = new HashMap<>();
    /**
     * Overlay of the latest trace, cleared when a new trace starts and cleared, removed and nulled
     * in destroy.
     */
    private TraceOverlay traceOverlay;
    /**
     * Last time value reported by the trace animation; -1 means none yet, so repeated update calls
     * with the same value emit one event.
     */
    private int traceProgress = -1;
    /**
     * Request of the latest startTrace call, kept so the next call or destroy can cancel it.
     */
    private TraceRequest traceRequest = null;

    /**
     * Location display mode of the my-location layer, updated from the location data.
     */
    private MyLocationConfiguration.LocationMode locationMode;


    /**
     * Set by destroy so that a second destroy returns at once; createView resets it for a new
     * view.
     */
    private boolean destroyed = false;

    /**
     * Cancellation token for one startTrace call; the delayed overlay start and the delayed
     * zoom-out both read cancelled before acting.
     */
    private static class TraceRequest {
        private boolean cancelled;
    }


    /**
     * Copies assets/customConfigdir/<fileName> into the app files directory, replacing any
     * existing file, and returns the destination path. The asset is read into one buffer sized by
     * available(). If closing a stream fails the method returns null.
     */
    private String copyAssetToFilesDir(Context context, String fileName) {
        InputStream is = null;
        FileOutputStream fos = null;
        String dstPath = null;
        try {
            is = context.getAssets().open("customConfigdir/" + fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            dstPath = context.getFilesDir().getAbsolutePath();
            File of = new File(dstPath + "/" + fileName);
            if (of.exists()) {
                of.delete();
            }
            of.createNewFile();
            fos = new FileOutputStream(of);
            fos.write(buffer);
        } catch (IOException e) {
            // the path is still returned; if the asset could not be read it starts with "null"
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                return null;
            }
        }
        return dstPath + "/" + fileName;
    }

    /**
     * Adds the trace overlay with its animation listener, unless the request was cancelled during
     * the delay set up in startTrace. points and zoomDuration are the values from that call,
     * captured for the finish callback.
     */
    private void startTraceOverlay(final TraceRequest request, TraceOptions traceOptions, final List<LatLng> points, int zoomDuration) {

        if (request.cancelled) {
            return;
        }
        traceOverlay = map.addTraceOverlay(traceOptions, new TraceAnimationListener() {


            @Override
            public void onTraceAnimationFinish() {
                // After playback the camera fits every trace point over zoomDuration ms; an empty
                // list skips both the fit and the zoom-out.
                if (points.size() > 0) {
                    LatLngBounds.Builder b = new LatLngBounds.Builder();
                    for (LatLng point : points) {
                        b.include(point);
                    }

                    LatLngBounds bounds = b.build();

                    MapStatusUpdate newLatLngBounds = MapStatusUpdateFactory.newLatLngBounds(bounds);
                    map.animateMapStatus(newLatLngBounds, zoomDuration);


                    // Zooming out by 0.8 once the fit has ended leaves a margin around the trace; a
                    // fit at level 15 ends at 14.2. A newer trace or destroy cancels it.
                    MapStatusUpdate zoomBy = MapStatusUpdateFactory.zoomBy(-0.8f);
                    // The zoom-out waits zoomDuration + 100 ms so it starts after the fit; with
                    // zoomDuration 500 it runs 600 ms after the fit began.
                    mapView.postDelayed(() -> {
                        if (!request.cancelled) {
                            map.animateMapStatus(zoomBy, zoomDuration);
                        }
                    }, zoomDuration + 100);
                }

                if (reactContext != null) {
                    WritableMap event = Arguments.createMap();
                    // Finish and update events go out through the device event emitter as app-wide
                    // events, not through MapEventHelper with the view.
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onTraceAnimationFinish", event);
                }
            }

            @Override
            public void onTraceAnimationUpdate(int currentTime) {
                // Repeated times are dropped: updates 10, 10, 20 emit two events, with values 10
                // and 20.
                if (traceProgress == currentTime) {
                    return;
                }

                traceProgress = currentTime;
                if (reactContext != null) {
                    WritableMap event = Arguments.createMap();
                    event.putInt("value", currentTime);
                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onTraceAnimationUpdate", event);
                }
            }

            @Override
            public void onTraceUpdatePosition(LatLng position) {

            }
        });

    }

    public void setZoom(TextureMapView mapView, float zoom) {

        applyZoom(mapView, zoom);

    }

    public void setZoomControlsVisible(TextureMapView mapView, boolean zoomControlsVisible) {
        mapView.showZoomControls(zoomControlsVisible);
    }

    public void setZoomGesturesEnabled(TextureMapView mapView, boolean zoomGesturesEnabled) {
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(zoomGesturesEnabled);
    }


    /**
     * Replaces only the maximum; the current minimum is read back and passed on unchanged.
     */
    public void setMaxZoomLevel(TextureMapView mapView, float maxZoom) {
        BaiduMap map = mapView.getMap();
        map.setMaxAndMinZoomLevel(maxZoom, map.getMinZoomLevel());
    }

    /**
     * Replaces only the minimum; the current maximum is read back and passed on unchanged.
     */
    public void setMinZoomLevel(TextureMapView mapView, float minZoom) {
        BaiduMap map = mapView.getMap();
        map.setMaxAndMinZoomLevel(map.getMaxZoomLevel(), minZoom);
    }

    /**
     * Fits the stored map to the points, then zooms out 0.8 levels at once without animation, so a
     * fit to level 15 ends at 14.2. The mapView argument is not used, an empty array leaves the
     * map unchanged, and each entry is read for latitude and longitude.
     */
    public void zoomToPoints(final TextureMapView mapView, final ReadableArray points) {

        if (points.size() > 0) {
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            final int count = points.size();
            for (int i = 0; i < count; i++) {
                ReadableMap point = points.getMap(i);
                b.include(new LatLng(point.getDouble("latitude"), point.getDouble("longitude")));
            }

            LatLngBounds bounds = b.build();

            map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));


            MapStatusUpdate zoomBy = MapStatusUpdateFactory.zoomBy(-0.8f);
            map.setMapStatus(zoomBy);

        }

    }


    /**
     * Registers click, long-click, double-click, status, load and drag listeners on the view's
     * map; most build a WritableMap with the position and send it through MapEventHelper under the
     * callback's name, using the reactContext and mapView passed here.
     */
    public void bindMapListeners(final ThemedReactContext reactContext, final TextureMapView mapView) {
        final BaiduMap map = mapView.getMap();
        map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Null when the marker was not registered through addView; the click event is
                // still sent.
                BaiduMarker baiduMarker = markers.get(marker.getId());
                WritableMap event = Arguments.createMap();
                LatLng position = marker.getPosition();
                event.putDouble("latitude", position.latitude);
                event.putDouble("longitude", position.longitude);

                // Only markers whose active prop is set flip their active state on click.
                if (baiduMarker != null && baiduMarker.getPropActive()) {
                    baiduMarker.setActive(!baiduMarker.getActive());
                }

                MapEventHelper.dispatchEvent(reactContext, mapView, "onMarkerClick", event);
                return true;
            }
        });
        map.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                WritableMap event = MapEventHelper.createPositionMap(latLng);

                // A plain map tap deactivates every registered marker before reporting the
                // position.
                for (String key : markers.keySet()) {
                    BaiduMarker baiduMarker = markers.get(key);
                    if (baiduMarker != null) {
                        baiduMarker.setActive(false);
                    }
                }


                MapEventHelper.dispatchEvent(reactContext, mapView, "onMapClick", event);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // POI taps add the POI name and its uid, sent as id, to the position.
                WritableMap event = MapEventHelper.createPositionMap(mapPoi.getPosition());

                event.putString("name", mapPoi.getName());
                event.putString("id", mapPoi.getUid());

                MapEventHelper.dispatchEvent(reactContext, mapView, "onMapPoiClick", event);
            }
        });

        map.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {

            @Override
            public void onMapLongClick(LatLng point) {
                WritableMap event = MapEventHelper.createPositionMap(point);

                MapEventHelper.dispatchEvent(reactContext, mapView, "onMapLongClick", event);

            }

        });

        map.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng point) {
                WritableMap event = MapEventHelper.createPositionMap(point);

                MapEventHelper.dispatchEvent(reactContext, mapView, "onMapDoubleClick", event);

            }
        });

        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

                WritableMap event = MapEventHelper.createPositionMap(mapStatus.target);

                // zoomLevel comes from the map's current status, not from the status passed to the
                // callback.
                double zoomLevel = map.getMapStatus().zoom;
                event.putDouble("zoomLevel", zoomLevel);
                MapEventHelper.dispatchEvent(reactContext, mapView, "onMapStatusChangeStart", event);

            }

            // The overload with a reason code sends no event.
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

                WritableMap event = MapEventHelper.createPositionMap(mapStatus.target);

                double zoomLevel = map.getMapStatus().zoom;
                event.putDouble("zoomLevel", zoomLevel);
                MapEventHelper.dispatchEvent(reactContext, mapView, "onMapStatusChange", event);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {

                WritableMap event = MapEventHelper.createPositionMap(status.target);

                double zoomLevel = map.getMapStatus().zoom;
                event.putDouble("zoomLevel", zoomLevel);
                MapEventHelper.dispatchEvent(reactContext, mapView, "onMapStatusChangeFinish", event);
            }
        });

        map.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                MapEventHelper.dispatchEvent(reactContext, mapView, "onMapLoaded", Arguments.createMap());
            }
        });
        map.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                MapEventHelper.dispatchEvent(reactContext, mapView, "onMarkerDrag", MapEventHelper.createPositionMap(marker.getPosition()));

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                MapEventHelper.dispatchEvent(reactContext, mapView, "onMarkerDragEnd", MapEventHelper.createPositionMap(marker.getPosition()));

            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                MapEventHelper.dispatchEvent(reactContext, mapView, "onMarkerDragStart", MapEventHelper.createPositionMap(marker.getPosition()));

            }
        });

    }


    /**
     * Adds an overlay child to the parent's map and ignores other views. A marker is indexed only
     * after addToMap and only when its overlay is non-null, since the key is the Baidu marker id.
     */
    public void addView(TextureMapView parent, View child, int index) {

        if (child instanceof MapOverlayView) {
            ((MapOverlayView) child).addToMap(parent.getMap());

            if (child instanceof BaiduMarker) {
                BaiduMarker baiduMarker = (BaiduMarker) child;
                Marker marker = (Marker) baiduMarker.getOverlayView();
                if (marker != null) {
                    markers.put(marker.getId(), baiduMarker);
                }
            }
        }

    }

    /**
     * Creates the view and stores it, its map and ctx in the fields the other methods rely on,
     * resetting the location mode and the destroyed flag. A second call replaces the stored view,
     * so later calls act on the newest one.
     */
    public TextureMapView createView(ThemedReactContext ctx) {


        mapView = new TextureMapView(ctx);
        map = mapView.getMap();
        reactContext = ctx;

        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        destroyed = false;


        return mapView;
    }

    /**
     * Tears down the latest trace, cancels its pending delayed steps, clears all overlays and
     * destroys the view. It runs at most once per createView and dereferences mapView, so
     * createView must have run.
     */
    public void destroy() {

        if (destroyed) {
            return;
        }
        destroyed = true;
        if (traceOverlay != null) {
            traceOverlay.clear();
            traceOverlay.remove();
            traceOverlay = null;
        }
        traceProgress = -1;
        // Without this, a trace started shortly before destroy would still add its overlay or zoom
        // out when its delay ends.
        if (traceRequest != null) {
            traceRequest.cancelled = true;
        }

        mapView.getMap().clear();
        //Destroy TextureMapView
        mapView.onDestroy();

    }

    /**
     * Forwards to the view without checking destroyed.
     */
    public void pause() {
        mapView.onPause();
    }

    public void resume() {
        mapView.onResume();
    }

    /**
     * Removes the overlay child at index from the map. The marker's index entry is dropped first,
     * with its id read before remove() is called; non-overlay children are left alone.
     */
    public void removeViewAt(TextureMapView parent, int index) {

        View view = parent.getChildAt(index);

        if (view instanceof MapOverlayView) {

            if (view instanceof BaiduMarker) {
                BaiduMarker baiduMarker = (BaiduMarker) view;
                Marker marker = (Marker) baiduMarker.getOverlayView();
                if (marker != null) {
                    markers.remove(marker.getId());
                }
            }

            ((MapOverlayView) view).remove();
        }


    }

    public void setHeatMapEnabled(TextureMapView mapView, boolean heatMapEnabled) {

        BaiduMap map = mapView.getMap();
        map.setBaiduHeatMapEnabled(heatMapEnabled);

    }

    public void setCenter(TextureMapView mapView, ReadableMap center) {

        moveToCenter(mapView, center);

    }

    public void setMyLocationEnabled(TextureMapView mapView, boolean myLocationEnabled) {

        mapView.getMap().setMyLocationEnabled(myLocationEnabled);
    }


    /**
     * Recenters at once, without animation, on the latitude and longitude of center. A null map or
     * one with no keys does nothing; a map with any key is read for both coordinates.
     */
    public void moveToCenter(TextureMapView mapView, ReadableMap center) {

        if (center != null && center.toHashMap().size() > 0) {

            double lat = center.getDouble("latitude");
            double lng = center.getDouble("longitude");

            LatLng latLng = new LatLng(lat, lng);

            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder()
                            .target(latLng)
                            .build());
            mapView.getMap().setMapStatus(u);
        }
    }

    /**
     * A blank name turns custom styling off. Otherwise the asset <name>.json is copied and its
     * path set; a copy that failed before the files directory was resolved gives a path starting
     * with "null", which is skipped. Styling is turned on for any non-blank name, even when no
     * path was set.
     */
    public void setCustomStyle(TextureMapView mapView, String customStyle) {
        boolean hasCustomStyle = !customStyle.trim().equals("");

        if (hasCustomStyle) {
            String path = copyAssetToFilesDir(reactContext, customStyle + ".json");
            if (!path.contains("null")) {
                mapView.setMapCustomStylePath(path);
            }
        }

        mapView.setMapCustomStyleEnable(hasCustomStyle);
    }

    public void setMapType(TextureMapView mapView, int mapType) {
        mapView.getMap().setMapType(mapType);
    }

    /**
     * Sets the zoom at once through a status built with only the zoom.
     */
    public void applyZoom(TextureMapView mapView, float zoom) {

        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder()
                        .zoom(zoom)
                        .build());
        mapView.getMap().setMapStatus(u);
    }


    /**
     * Updates the my-location data only when radius, direction, latitude and longitude are all
     * present; otherwise nothing changes. radius becomes the accuracy. When locationMode is also
     * present, the layer configuration and an overlook animation are applied as well.
     */
    public void setMyLocationData(TextureMapView mapView, ReadableMap locationData) {


        if (locationData.hasKey("radius") && locationData.hasKey("direction") && locationData.hasKey("latitude") && locationData.hasKey("longitude")) {

            int radius = locationData.getInt("radius");
            int direction = locationData.getInt("direction");
            double latitude = locationData.getDouble("latitude");
            double longitude = locationData.getDouble("longitude");

            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(radius)
                    .direction(direction)
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();

            mapView.getMap().setMyLocationData(myLocationData);

            if (locationData.hasKey("locationMode")) {

                // Circle colors used unless fillColor or strokeColor strings are given; those go
                // through Color.parseColor, which throws IllegalArgumentException for a color it
                // cannot parse.
                int fillColor = 0x450000;
                int strokeColor = 0x470000;


                int locationMode = locationData.getInt("locationMode");

                // 1 selects FOLLOWING and 2 COMPASS; any other value, such as 0 or 5, falls back
                // to NORMAL, and the choice is kept in the locationMode field.
                switch (locationMode) {
                    case 1:
                        this.locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
                        break;
                    case 2:
                        this.locationMode = MyLocationConfiguration.LocationMode.COMPASS;
                        break;
                    default:
                        this.locationMode = MyLocationConfiguration.LocationMode.NORMAL;
                        break;

                }


                if (locationData.hasKey("fillColor")) {
                    fillColor = Color.parseColor(locationData.getString("fillColor"));
                }

                if (locationData.hasKey("strokeColor")) {
                    strokeColor = Color.parseColor(locationData.getString("strokeColor"));
                }

                MyLocationConfiguration config = new MyLocationConfiguration(this.locationMode, true, null, fillColor, strokeColor);
                this.map.setMyLocationConfiguration(config);


                // Without an overlook key the builder sets no fields, and the animation still
                // starts.
                MapStatus.Builder builder = new MapStatus.Builder();

                if (locationData.hasKey("overlook")) {
                    builder.overlook(locationData.getInt("overlook"));
                }

                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                this.map.animateMapStatus(mapStatusUpdate);


            }


        }

    }


    public void setOverlookingGesturesEnabled(TextureMapView mapView, boolean overlookingGesturesEnabled) {
        mapView.getMap().getUiSettings().setOverlookingGesturesEnabled(overlookingGesturesEnabled);
    }

    public void setRotateGesturesEnabled(TextureMapView mapView, boolean rotateGesturesEnabled) {
        mapView.getMap().getUiSettings().setRotateGesturesEnabled(rotateGesturesEnabled);
    }

    public void setScrollGesturesEnabled(TextureMapView mapView, boolean scrollGesturesEnabled) {
        mapView.getMap().getUiSettings().setScrollGesturesEnabled(scrollGesturesEnabled);
    }


    /**
     * Plays a trace: clears the previous overlay, cancels the previous pending start, moves the
     * camera to the first point, then adds the overlay after zoomDuration + 100 ms. strokeColor,
     * lineWidth, zoomLevel, zoomDuration, isTrace and playTraceUseTime are read without a presence
     * check.
     */
    public void startTrace(ViewGroup mapView, ReadableMap mapTrace) {


        if (this.traceOverlay != null) {
            this.traceOverlay.clear();
        }
        // cancel a trace that is still waiting to start
        if (traceRequest != null) {
            traceRequest.cancelled = true;
        }

        List<LatLng> points = new ArrayList<>();

        ReadableArray pointList = mapTrace.getArray("points");
        // A missing or empty points array ends the call after the old overlay has been cleared and
        // the pending start cancelled.
        if (pointList == null || pointList.size() == 0) return;
        for (int index = 0; index < pointList.size(); index++) {
            ReadableMap point = pointList.getMap(index);
            LatLng latLng = new LatLng(point.getDouble("latitude"), point.getDouble("longitude"));
            points.add(latLng);
        }
        // toHashMap().get returns null both for a missing key and for a null value, so in either
        // case the trace animates.
        boolean isAnimate = mapTrace.toHashMap().get("isAnimate") == null ? true : mapTrace.getBoolean("isAnimate");


        TraceOptions traceOptions = new TraceOptions();
        traceOptions.animate(isAnimate);
        traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
        traceOptions.color(Color.parseColor(mapTrace.getString("strokeColor")));
        traceOptions.width(mapTrace.getInt("lineWidth"));
        traceOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.navi_icon));
        traceOptions.setPointMove(true);


        int zoomLevel = mapTrace.getInt("zoomLevel");
        int zoomDuration = mapTrace.getInt("zoomDuration");


        // zoom in when the target level is closer, or always when the trace is not animated
        boolean shouldAdjustMapStatus = (zoomLevel > map.getMapStatus().zoom) || !isAnimate;


        // Example: an animated trace with zoomLevel 14 while the map is at 17 keeps 17 and only
        // moves to the first point; the same trace with isAnimate false drops to 13.2.
        MapStatus.Builder builder = new MapStatus.Builder();
        // Backs off 0.8 levels from the requested zoom in the same animation, so level 16 ends at
        // 15.2.
        if (shouldAdjustMapStatus) {
            builder.zoom(zoomLevel - 0.8f);
        }
        // points is non-empty here, so the first point exists.
        builder.target(points.get(0));


        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());

        // The overlay start below is delayed past this camera animation, so playback begins once
        // the camera has finished moving.
        map.animateMapStatus(mapStatusUpdate, zoomDuration);


        traceOptions.setTrackMove(mapTrace.getBoolean("isTrace"));
        traceOptions.animationTime(mapTrace.getInt("playTraceUseTime"));
        traceOptions.points(points);
        traceOptions.setRotateWhenTrack(false);

        // A fresh request for each call; the lambda keeps its own reference, so a later call that
        // replaces traceRequest does not change which token it checks.
        traceRequest = new TraceRequest();

        final TraceRequest request = traceRequest;

        // With zoomDuration 300 the overlay is added 400 ms after this call, unless it is
        // cancelled before then.
        mapView.postDelayed(() -> {
            startTraceOverlay(request, traceOptions, points, zoomDuration);
        }, zoomDuration + 100);


    }

    public void setTrafficEnabled(TextureMapView mapView, boolean trafficEnabled) {
        mapView.getMap().setTrafficEnabled(trafficEnabled);
    }


}
