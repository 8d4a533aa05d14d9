/*
 * Plain holder with no logic. st and et are boxed Long, so they can be left null, unlike the
 * primitive numbers, which default to 0.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.model;

/**
 * One reported location of a navigation: user, point (and its BD-09 form), address, time, speed,
 * bearing, distance and trip span.
 */
public class NaviItem {
    public String uid;
    public double lt;
    public double lg;
    public double bdlat;
    public double bdlng;
    public String address;
    public String region_id;
    public String province_name;
    public String city_name;
    public long ct;
    public float sp;
    public float br;
    public int m;
    public long dt;
    public Long st;
    public Long et;
    public long version;
    public String extra;
}
