/*
 * Fields are filled one by one after construction; the coordinates travel as strings, and
 * currentUnloadNum defaults to 0.
 */
package com.mb.lib.shortdistance.nav.model.request;

/**
 * The check made before a waybill operation: where the driver is and which operation.
 */
public class ShotDistanceCheckLocationRequest {
    public String orderId;
    public String confirmTypeStr;
    public String locationLat;
    public String locationLon;
    public int currentUnloadNum;
}
