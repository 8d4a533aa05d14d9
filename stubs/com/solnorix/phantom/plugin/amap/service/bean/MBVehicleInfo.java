/** Stand-in for the map plug-in's API: the vehicle a route is planned for (car or truck, size, weight, plate, avoid flags). */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBVehicleInfo {
    /** "0" a small car, otherwise a truck. */
    public String carType;
    public String plateNumber;
    public String plateNumberType;
    public String totalWeight;
    public String load;
    public String vehicleLength;
    public String vehicleWidth;
    public String vehicleHeight;
    public int vehicleAxis;
    public int truckType;
    /** Avoid roads the vehicle may not use (restrictions). */
    public boolean isRestriction;
    /** Take the load into account (weight limits). */
    public boolean mVehicleLoadSwitch;

    @Override
    public String toString() {
        return "MBVehicleInfo(carType=" + carType + ", plate=" + plateNumber + ", axis=" + vehicleAxis
                + ", weight=" + totalWeight + ")";
    }
}
