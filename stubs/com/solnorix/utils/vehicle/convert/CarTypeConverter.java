/* Stand-in for the host's car-type converter: see the class comment. */
package com.solnorix.utils.vehicle.convert;

/**
 * Stand-in for the host's car-type converter: turns the vehicle's car type code ("0" small car,
 * "1" truck, "5" several types that are all trucks, as VehicleInfo documents it) into the request's
 * car type, 0 for a small car and 1 for a truck.
 */
public final class CarTypeConverter {

    private CarTypeConverter() {
    }

    public static int toCarType(String carType) {
        return "0".equals(carType) ? 0 : 1;
    }
}
