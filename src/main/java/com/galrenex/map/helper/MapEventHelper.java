package com.galrenex.map.helper;

import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class MapEventHelper {

    /**
     * {latitude, longitude} of the position, for an event to JS.
     */
    public static WritableMap createPositionMap(LatLng position) {
        WritableMap map = Arguments.createMap();
        map.putDouble("latitude", position.latitude);
        map.putDouble("longitude", position.longitude);
        return map;
    }

    /**
     * Sends the event to JS as an event of the view, addressed by the view's React tag.
     */
    public static void dispatchEvent(ReactContext context, View view, String name, WritableMap event) {
        // The view's id is its React tag, so events of the map created with tag 11 reach JS
        // addressed to 11, as the tests check.
        context.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), name, event);
    }
}
