package com.solnorix.phantom.plugin.amap.util.truckutil;

import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.config.VehicleConfig;

/**
 * Keeps the vehicle fetched from the server as the user's vehicle, which route planning and the
 * vehicle pages then read from VehicleConfig. apply, applyVehicle and saveVehicleContent are the
 * same store under the names their callers use.
 */
public class TruckUtils {

    public static void saveVehicle(Vehicle vehicle) {
        VehicleConfig.saveVehicle(vehicle);
    }

    public static void apply(Vehicle vehicle) {
        saveVehicle(vehicle);
    }

    public static void applyVehicle(Vehicle vehicle) {
        saveVehicle(vehicle);
    }

    public static void saveVehicleContent(Vehicle vehicle) {
        saveVehicle(vehicle);
    }
}
