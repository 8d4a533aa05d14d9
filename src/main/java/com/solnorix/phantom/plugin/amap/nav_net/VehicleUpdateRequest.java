/*
 * Body of MapOkApi.updateVehicle. Unset primitive fields hold Java's default of 0, and unset
 * strings hold null.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 更新车辆信息请求. The truck fields (gaodeType, sizes, axis) are left unset for a small car.
 */
public class VehicleUpdateRequest {
    public String id;
    public String plateNumber;
    public String plateNumberType;
    public String carType;
    public int gaodeType;
    public float load;
    public float weight;
    public float length;
    public float width;
    public float height;
    public int axis;
    public String source;
}
