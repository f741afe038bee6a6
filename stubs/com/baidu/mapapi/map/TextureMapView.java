// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.ViewGroup;

public class TextureMapView extends ViewGroup {
    private final BaiduMap map = new BaiduMap();
    private boolean zoomControlsShown = true;
    private String customStylePath;
    private boolean customStyleEnabled;
    private boolean paused;
    private boolean destroyed;

    public TextureMapView(Context context) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void setMapCustomStylePath(String path) {
        customStylePath = path;
    }

    public String getMapCustomStylePath() {
        return customStylePath;
    }

    public void setMapCustomStyleEnable(boolean enable) {
        customStyleEnabled = enable;
    }

    public boolean isMapCustomStyleEnabled() {
        return customStyleEnabled;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * In this stub this lays out nothing, so children get no position; the Baidu SDK's
     * TextureMapView places its map surface and controls here.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
