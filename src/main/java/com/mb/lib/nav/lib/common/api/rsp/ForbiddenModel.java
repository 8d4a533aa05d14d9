/*
 * Forbidden-turn record with its vehicle, time and road texts and its coordinates, extending
 * BaseMarkerBean.
 */
package com.mb.lib.nav.lib.common.api.rsp;

import com.mb.lib.nav.lib.common.bean.BaseMarkerBean;

/**
 * A forbidden turn on the chosen route. forbiddenType: 0 left, 1 right, 2 back-left, 3 back-right,
 * 4 straight.
 */
public class ForbiddenModel extends BaseMarkerBean {
    public int forbiddenType;
    public String carTypeDesc;
    public String forbiddenTime;
    public String roadName;
    public String nextRoadName;
    public double lat;
    public double lon;
}
