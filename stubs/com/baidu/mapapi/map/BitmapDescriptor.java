// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
