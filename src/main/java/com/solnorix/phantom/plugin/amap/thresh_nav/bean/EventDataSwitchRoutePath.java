/*
 * Argument of PolylineHandler.switchRoutePath. It has the same fields as EventDataDrawRoutePath
 * except onlyDrawSelectedRoute.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

/** Selects another path of an independent route calculation. */
public class EventDataSwitchRoutePath {
    public String independentReqUid;
    public String selectPathId;
    public float lineWidth;
    public boolean autoShowPolylines;
    public Edge edge;
}
