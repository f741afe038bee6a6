package com.galrenex.map.view.marker;

import android.content.Context;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.galrenex.map.R;
import com.galrenex.map.overlay.MapOverlayView;

/**
 * A map marker declared as a React child of the map view.
 */
public class BaiduMarker extends View implements MapOverlayView {

    /**
     * The active marker is drawn at this scale, the others at 1.
     */
    private static final float ACTIVE_SCALE = 1.5f;

    /**
     * Must be set before addToMap, which places the marker here; later changes move the marker.
     */
    private LatLng coordinate;
    private boolean propActive;
    /**
     * The drawn state, apart from propActive; kept while the marker is off the map.
     */
    private boolean active;
    private Marker marker;

    public BaiduMarker(Context context) {
        super(context);
    }

    public void setCoordinate(LatLng coordinate) {
        this.coordinate = coordinate;
        if (marker != null) {
            marker.setPosition(coordinate);
        }
    }

    /**
     * Whether a click on the marker may toggle it active.
     */
    public boolean getPropActive() {
        return propActive;
    }

    public void setPropActive(boolean propActive) {
        this.propActive = propActive;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (marker != null) {
            marker.setScale(active ? ACTIVE_SCALE : 1f);
        }
    }

    /**
     * The marker on the map; null before addToMap and after remove.
     */
    public Overlay getOverlayView() {
        return marker;
    }

    @Override
    public void addToMap(BaiduMap map) {
        marker = map.addOverlay(new MarkerOptions()
                .position(coordinate)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.navi_icon)));
        // Applies a state set before the marker existed, so the scale matches it.
        setActive(active);
    }

    @Override
    public void remove() {
        if (marker != null) {
            marker.remove();
            // Cleared so that setCoordinate and setActive skip a removed marker and a second
            // remove does nothing.
            marker = null;
        }
    }
}
