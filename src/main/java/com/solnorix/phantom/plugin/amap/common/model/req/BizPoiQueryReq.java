/*
 * A request body holding the types and all coordinates as strings, with one latitude and longitude
 * pair per coordinate system.
 */
package com.solnorix.phantom.plugin.amap.common.model.req;

/**
 * 商户POI查询: comma-separated types around a point, given in both map and Baidu coordinates.
 */
public class BizPoiQueryReq {
    public String types;
    public String amapLat;
    public String amapLon;
    public String baiduLat;
    public String baiduLon;
}
