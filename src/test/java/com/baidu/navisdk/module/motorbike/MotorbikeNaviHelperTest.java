/*
 * Checks that MotorbikeNaviHelper turns navi module 2 on and off through both of its mode
 * switches, and that its plate number is read from PlateNumberManager's singleton.
 */
package com.baidu.navisdk.module.motorbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.navisdk.NaviModuleSwitch;
import com.baidu.navisdk.module.motorbike.logic.plate.PlateNumberManager;

import org.junit.Test;

public class MotorbikeNaviHelperTest {

    @Test
    public void motorbikeModeSwitchesModuleTwo() {
        // Checks the enable/disable pair and setMotorbikeMode(boolean) against module 2, so each
        // path must flip the same switch both ways.
        MotorbikeNaviHelper.enableMotorbikeMode();
        assertTrue(NaviModuleSwitch.isModuleEnabled(2));
        MotorbikeNaviHelper.disableMotorbikeMode();
        assertFalse(NaviModuleSwitch.isModuleEnabled(2));
        MotorbikeNaviHelper.setMotorbikeMode(true);
        assertTrue(NaviModuleSwitch.isModuleEnabled(2));
        MotorbikeNaviHelper.setMotorbikeMode(false);
        assertFalse(NaviModuleSwitch.isModuleEnabled(2));
    }

    @Test
    public void plateNumberIsTheManagersCurrentOne() {
        // Sets the plate twice with different values, so a helper that kept the first value would
        // fail the second assertion.
        PlateNumberManager.getInstance().setPlateNumber("沪A12345");
        assertEquals("沪A12345", MotorbikeNaviHelper.getPlateNumber());
        PlateNumberManager.getInstance().setPlateNumber("京B67890");
        assertEquals("京B67890", MotorbikeNaviHelper.getPlateNumber());
    }
}
