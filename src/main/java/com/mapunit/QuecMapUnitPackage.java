/*
 * A React package with no native modules and two view managers: the map view and its marker.
 */
package com.mapunit;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.galrenex.map.manager.mapview.MapViewManager;
import com.galrenex.map.manager.marker.MarkerViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the Baidu map view and its markers.
 */
public class QuecMapUnitPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Each call builds a new MapViewManager, and with it a new controller that only the maps
        // of that manager share.
        return Arrays.asList(new MapViewManager(), new MarkerViewManager());
    }
}
