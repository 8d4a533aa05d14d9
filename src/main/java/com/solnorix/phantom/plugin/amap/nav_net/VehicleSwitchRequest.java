/*
 * Body of MapOkApi.switchVehicle; carType is a string here, not an int.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 切换车型请求：carType "0" 小车，其余为货车
 */
public class VehicleSwitchRequest {
    public String carType;
}
