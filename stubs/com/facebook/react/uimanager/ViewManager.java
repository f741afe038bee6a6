// Stand-in for React Native's ViewManager (the host, not served for the JVM): creates a view for a
// React tag, sets its @ReactProp props from a JS props map, and runs JS commands.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewManager<T extends View, C> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(int reactTag, ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        return view;
    }

    public void updateProperties(T viewToUpdate, ReadableMap props) {
        for (Method setter : getClass().getMethods()) {
            ReactProp prop = setter.getAnnotation(ReactProp.class);
            if (prop == null || !props.hasKey(prop.name())) {
                continue;
            }
            Class<?> type = setter.getParameterTypes()[1];
            String name = prop.name();
            Object value;
            if (type == boolean.class) {
                value = props.getBoolean(name);
            } else if (type == int.class) {
                value = props.getInt(name);
            } else if (type == float.class) {
                value = (float) props.getDouble(name);
            } else if (type == String.class) {
                value = props.getString(name);
            } else {
                // Any other setter type, including double and ReadableArray, gets a map here;
                // React Native passes those types as they are.
                value = props.getMap(name);
            }
            try {
                setter.invoke(this, viewToUpdate, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public void receiveCommand(T root, String commandId, ReadableArray args) {
    }

    public void onDropViewInstance(T view) {
    }
}
