/*
 * Body shared by MapOkApi.getVehicle and getUserCenterVehicle.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 获取车辆信息请求; source is the app brand (BrandNames).
 */
public class VehicleGetRequest {
    public String source;
}
