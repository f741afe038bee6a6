// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** One change of the camera: to a status, to fit bounds, or by a zoom step. */
public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, float zoomBy) {
        this.status = status;
        this.bounds = bounds;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus current, float minZoom, float maxZoom) {
        if (bounds != null) {
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
            // a 256 px tile spans 360 / 2^zoom degrees
            float fit = span > 0 ? (float) (Math.log(360 / span) / Math.log(2)) : maxZoom;
            return new MapStatus(bounds.getCenter(), clamp(fit, minZoom, maxZoom), current.overlook);
        }
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : clamp(status.zoom, minZoom, maxZoom),
                Float.isNaN(status.overlook) ? current.overlook : status.overlook);
        }
        return new MapStatus(current.target, clamp(current.zoom + zoomBy, minZoom, maxZoom), current.overlook);
    }

    static float clamp(float zoom, float minZoom, float maxZoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }
}
