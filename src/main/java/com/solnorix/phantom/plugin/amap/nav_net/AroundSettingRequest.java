/*
 * Body of MapOkApi.getNearbyConfig; the point's coordinates are sent as strings.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 周边配置请求: the nearby shortcuts offered around a point.
 */
public class AroundSettingRequest {
    public String latitude;
    public String longitude;
}
