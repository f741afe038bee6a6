// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
package com.baidu.mapapi.map;

/** Something drawn on a map; it stays in the map's overlays until removed. */
public abstract class Overlay {
    private final BaiduMap map;

    protected Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
