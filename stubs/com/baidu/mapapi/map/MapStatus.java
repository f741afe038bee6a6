// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A camera status. Built by Builder, a value left unset (null or NaN) keeps the map's own. */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
    }

    /** The status a part of the way from this one to the end, in a straight line. */
    MapStatus towards(MapStatus end, float part) {
        return new MapStatus(new LatLng(target.latitude + (end.target.latitude - target.latitude) * part,
            target.longitude + (end.target.longitude - target.longitude) * part),
            zoom + (end.zoom - zoom) * part, overlook + (end.overlook - overlook) * part);
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;
        private float overlook = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, overlook);
        }
    }
}
