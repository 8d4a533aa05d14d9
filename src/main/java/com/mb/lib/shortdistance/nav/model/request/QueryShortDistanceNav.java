/*
 * Three public string fields, all set by the constructor; none is checked, so nulls pass through
 * as given.
 */
package com.mb.lib.shortdistance.nav.model.request;

/**
 * Asks for an order's navigation texts; the end point is "lon,lat".
 */
public class QueryShortDistanceNav {
    public String orderId;
    public String endPoiName;
    public String endPoiAddress;

    public QueryShortDistanceNav(String orderId, String endPoiName, String endPoiAddress) {
        this.orderId = orderId;
        this.endPoiName = endPoiName;
        this.endPoiAddress = endPoiAddress;
    }
}
