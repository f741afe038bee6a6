/*
 * Static helpers that read the plate number from the PlateNumberManager singleton and turn
 * navigation module 2 on or off through NaviModuleSwitch.
 */
package com.baidu.navisdk.module.motorbike;

import com.baidu.navisdk.NaviModuleSwitch;
import com.baidu.navisdk.module.motorbike.logic.plate.PlateNumberManager;

public final class MotorbikeNaviHelper {
    /**
     * Fetches the singleton on every call and caches nothing, so each call returns whatever the
     * manager holds at that moment.
     */
    public static String getPlateNumber() {
        return PlateNumberManager.getInstance().getPlateNumber();
    }

    public static void enableMotorbikeMode() {
        NaviModuleSwitch.enableModule(2);
    }

    public static void disableMotorbikeMode() {
        NaviModuleSwitch.disableModule(2);
    }

    public static void setMotorbikeMode(boolean enable) {
        NaviModuleSwitch.setModuleEnabled(2, enable);
    }
}
