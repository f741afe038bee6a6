/*
 * Relays React Native host lifecycle callbacks to a MapViewController, so destroy, pause and
 * resume each call the matching controller method. The controller is set after construction
 * through setController, and while it is null every callback does nothing.
 */
package com.galrenex.map.manager.mapview;

import com.facebook.react.bridge.LifecycleEventListener;

/**
 * Forwards host lifecycle events to the map view controller.
 */

public class MapLifecycleListener implements LifecycleEventListener {

    private MapViewController controller;

    public MapViewController getController() {
        return controller;
    }

    public void setController(MapViewController controller) {
        this.controller = controller;
    }


    @Override
    public void onHostDestroy() {
        if (controller != null) {
            controller.destroy();
        }
    }


    @Override
    public void onHostPause() {
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public void onHostResume() {
        if (controller != null) {
            controller.resume();
        }
    }

}
