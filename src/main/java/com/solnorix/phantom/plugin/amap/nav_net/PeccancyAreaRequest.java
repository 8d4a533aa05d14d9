/*
 * Body of MapOkApi.getRestrictionArea. The points are sent both as a list of coordinates and as
 * one geohash string.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

import java.util.List;

/**
 * 路线途经的限行区域请求：车型（0 小车，1 货车）和起点、终点、途经点的坐标
 */
public class PeccancyAreaRequest {
    public int carType;
    public String geohashPoints;
    public List<CoordListBean> coordList;

    /**
     * Latitude and longitude of one point, both set through the constructor.
     */
    public static class CoordListBean {
        public double lat;
        public double lon;

        public CoordListBean(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }
    }
}
