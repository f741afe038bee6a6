// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A point of interest on the map, as a tap on it reports it. */
public class MapPoi {
    private final LatLng position;
    private final String name;
    private final String uid;

    public MapPoi(LatLng position, String name, String uid) {
        this.position = position;
        this.name = name;
        this.uid = uid;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }
}
