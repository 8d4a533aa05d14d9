/*
 * Body of MapOkApi.updateVehicleV3ForDialog; unlike VehicleUpdateRequest, it has no id, load,
 * length or source.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 补全车辆信息请求：车牌、车牌类型、车型，货车还有总重、车宽、车高（米、吨）和轴数
 */
public class VehicleInfoCompleteRequest {
    public String plateNumber;
    public String plateNumberType;
    public String carType;
    public float weight;
    public float width;
    public float height;
    public int axis;
}
