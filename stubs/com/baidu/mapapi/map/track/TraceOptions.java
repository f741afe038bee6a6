// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TraceOptions {
    public enum TraceAnimateType { TraceOverlayAnimationEasingCurveLinear }

    boolean animate = true;
    int animationTime;
    List<LatLng> points = new ArrayList<>();
    private TraceAnimateType animationType;
    private int color;
    private int width;
    private BitmapDescriptor icon;
    private boolean pointMove;
    private boolean trackMove;
    private boolean rotateWhenTrack;

    public TraceOptions animate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public TraceOptions animationTime(int animationTime) {
        this.animationTime = animationTime;
        return this;
    }

    public TraceOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public TraceOptions animationType(TraceAnimateType animationType) {
        this.animationType = animationType;
        return this;
    }

    public TraceOptions color(int color) {
        this.color = color;
        return this;
    }

    public TraceOptions width(int width) {
        this.width = width;
        return this;
    }

    public TraceOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public TraceOptions setPointMove(boolean pointMove) {
        this.pointMove = pointMove;
        return this;
    }

    public TraceOptions setTrackMove(boolean trackMove) {
        this.trackMove = trackMove;
        return this;
    }

    public TraceOptions setRotateWhenTrack(boolean rotateWhenTrack) {
        this.rotateWhenTrack = rotateWhenTrack;
        return this;
    }
}
