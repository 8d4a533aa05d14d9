/*
 * Moves the user's vehicle between two shapes. Vehicle, stored by VehicleConfig, holds a truck
 * record, a small car record and a car type; VehicleInfo is one flat record with its sizes as
 * text. toVehicleInfo flattens whichever record isSmallCar selects. saveVehicleInfo builds a fresh
 * Vehicle from up to two VehicleInfo and stores it through saveVehicle, the one path to
 * VehicleConfig here.
 */
package com.solnorix.phantom.plugin.amap.util.truckutil;

import com.mb.lib.nav.lib.common.bean.Vehicle;
import com.mb.lib.nav.lib.common.bean.VehicleInfo;
import com.mb.lib.nav.lib.common.config.VehicleConfig;
import com.mb.lib.nav.lib.common.util.NumberParser;

/**
 * Keeps the vehicle fetched from the server as the user's vehicle, which route planning and the
 * vehicle pages then read from VehicleConfig.
 */
public class TruckUtils {

    public static void saveVehicle(Vehicle vehicle) {
        VehicleConfig.saveVehicle(vehicle);
    }

    /**
     * The vehicle's record of its own car type ("0" small car, else truck) as a VehicleInfo; null
     * when there is no vehicle or no such record.
     */
    public static VehicleInfo toVehicleInfo(Vehicle vehicle) {
        // A null vehicle gives null, not an empty VehicleInfo.
        if (vehicle == null) {
            return null;
        }
        VehicleInfo info = new VehicleInfo();
        // isSmallCar alone picks the record, so the result is null when that record is missing,
        // even if the other record is filled.
        if (vehicle.isSmallCar()) {
            Vehicle.Car car = vehicle.car;
            if (car == null) {
                return null;
            }
            // Both branches copy the same ten values through fill; only the carType they set
            // differs.
            fill(info, car.id, car.plateNumber, car.plateNumberType, car.gaodeType, car.axis, car.load, car.height, car.width, car.weight, car.length);
            info.carType = "0";
        } else {
            Vehicle.Truck truck = vehicle.truck;
            if (truck == null) {
                return null;
            }
            fill(info, truck.id, truck.plateNumber, truck.plateNumberType, truck.gaodeType, truck.axis, truck.load, truck.height, truck.width, truck.weight, truck.length);
            // On this branch carType is always "1", whatever the truck's own carType string holds.
            info.carType = "1";
        }
        return info;
    }

    /**
     * gaodeType lands in truckType, and each float size becomes text through String.valueOf; for
     * example, 4.2f gives "4.2" and an unset 0f gives "0.0".
     */
    private static void fill(VehicleInfo info, String id, String plate, String plateType, int weightClass, int axis,
                             float load, float height, float width, float weight, float length) {
        info.id = id;
        info.plateNumber = plate;
        info.plateNumberType = plateType;
        info.truckType = weightClass;
        info.vehicleAxis = axis;
        info.load = String.valueOf(load);
        info.vehicleHeight = String.valueOf(height);
        info.vehicleWidth = String.valueOf(width);
        info.totalWeight = String.valueOf(weight);
        info.vehicleLength = String.valueOf(length);
    }

    /**
     * Keeps a truck record and a small car record as the user's vehicle, carType naming the one
     * in use ("0" small car, else truck).
     */
    public static void saveVehicleInfo(VehicleInfo truckInfo, VehicleInfo carInfo, String carType) {
        // This is always a new Vehicle, so a null truckInfo or carInfo leaves that record null in
        // what is saved.
        Vehicle vehicle = new Vehicle();
        // carType is stored as given, null included.
        vehicle.setCarType(carType);
        if (truckInfo != null) {
            Vehicle.Truck truck = new Vehicle.Truck();
            truck.id = truckInfo.id;
            truck.plateNumber = truckInfo.plateNumber;
            truck.plateNumberType = truckInfo.plateNumberType;
            truck.carType = "1";
            truck.gaodeType = truckInfo.truckType;
            truck.axis = truckInfo.vehicleAxis;
            // Each size text is parsed as a double with 0 as the alternative and then narrowed to
            // float; for example, "4.2" gives 4.2f.
            truck.load = (float) NumberParser.parseDoubleOr(truckInfo.load, 0);
            truck.height = (float) NumberParser.parseDoubleOr(truckInfo.vehicleHeight, 0);
            truck.width = (float) NumberParser.parseDoubleOr(truckInfo.vehicleWidth, 0);
            truck.weight = (float) NumberParser.parseDoubleOr(truckInfo.totalWeight, 0);
            truck.length = (float) NumberParser.parseDoubleOr(truckInfo.vehicleLength, 0);
            truck.selCarType = truckInfo.selCarType;
            vehicle.truck = truck;
        }
        if (carInfo != null) {
            // Only id, plate, plate type and selCarType are copied for the car; carInfo's axis,
            // truckType and size texts are not carried over.
            Vehicle.Car car = new Vehicle.Car();
            car.id = carInfo.id;
            car.plateNumber = carInfo.plateNumber;
            car.plateNumberType = carInfo.plateNumberType;
            car.carType = "0";
            car.selCarType = carInfo.selCarType;
            vehicle.car = car;
        }
        // Stores the vehicle only after both records are built, so a single save covers both.
        saveVehicle(vehicle);
    }
}
