/*
 * Carries the same fields as the location check, plus bizToken and deltaUrl, which default to null
 * when no identity check is attached.
 */
package com.mb.lib.shortdistance.nav.model.request;

/**
 * A waybill operation (loaded or unloaded) with where the driver is and, after an identity check,
 * its token and picture.
 */
public class ShotDistanceWaybillOperationRequest {
    public String orderId;
    public String confirmTypeStr;
    public String locationLat;
    public String locationLon;
    public int currentUnloadNum;
    public String bizToken;
    public String deltaUrl;
}
