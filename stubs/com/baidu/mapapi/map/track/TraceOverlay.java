// Stand-in for the Baidu map SDK (a map renderer, not served): a plain map that draws nothing.
// A trace plays its animation on the main looper over its animation time, reporting the progress in
// whole percent once a frame, then its end; clear() or remove() stops it.
package com.baidu.mapapi.map.track;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;

public class TraceOverlay extends Overlay {
    private static final long FRAME_MS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame;

    public TraceOverlay(BaiduMap map, TraceOptions options, TraceAnimationListener listener) {
        super(map);
        final long start = SystemClock.uptimeMillis();
        final long time = options.animate ? options.animationTime : 0;
        frame = new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                if (elapsed < time) {
                    listener.onTraceAnimationUpdate((int) (elapsed * 100 / time));
                    handler.postDelayed(this, FRAME_MS);
                } else {
                    listener.onTraceAnimationUpdate(100);
                    listener.onTraceAnimationFinish();
                }
            }
        };
        handler.post(frame);
    }

    public void clear() {
        handler.removeCallbacks(frame);
    }

    @Override
    public void remove() {
        clear();
        super.remove();
    }
}
