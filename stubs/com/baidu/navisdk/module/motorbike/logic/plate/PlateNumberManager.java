// Stand-in for the Baidu navigation SDK (not served): the one holder of the motorbike's plate number.
package com.baidu.navisdk.module.motorbike.logic.plate;

public class PlateNumberManager {
    private static final PlateNumberManager INSTANCE = new PlateNumberManager();
    private volatile String plateNumber;

    public static PlateNumberManager getInstance() {
        return INSTANCE;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
