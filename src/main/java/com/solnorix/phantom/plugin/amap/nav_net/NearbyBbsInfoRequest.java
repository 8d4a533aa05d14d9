/*
 * Body of MapOkApi.getNearbyBbsInfo; its coordinates are doubles, unlike AroundSettingRequest's
 * strings.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 周边帖子请求: drivers' questions around a point, one page (from 1) of pageSize at a time.
 */
public class NearbyBbsInfoRequest {
    public double lat;
    public double lon;
    public int pageNum;
    public int pageSize;
}
