package com.galrenex.map.overlay;

import com.baidu.mapapi.map.BaiduMap;

/**
 * A child view of the map that draws itself on the map instead of in the view tree.
 */
public interface MapOverlayView {
    void addToMap(BaiduMap map);

    /**
     * Undoes addToMap; the marker's version does nothing when it is not on a map.
     */
    void remove();
}
