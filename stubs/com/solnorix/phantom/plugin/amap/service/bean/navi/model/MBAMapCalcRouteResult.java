/** Stand-in for the map plug-in's API: the outcome of a route calculation (error code 0 on success, route ids, calculation type). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapCalcRouteResult {
    private final int errorCode;
    private final String errorDescription;
    private final String errorDetail;
    private final int calcRouteType;
    private final int[] routeid;

    public MBAMapCalcRouteResult(int errorCode, String errorDescription, String errorDetail, int calcRouteType,
                                 int[] routeid) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
        this.calcRouteType = calcRouteType;
        this.routeid = routeid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    /** 0: a new calculation, 1: recalculated after leaving the route, 2: recalculated for traffic. */
    public int getCalcRouteType() {
        return calcRouteType;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
