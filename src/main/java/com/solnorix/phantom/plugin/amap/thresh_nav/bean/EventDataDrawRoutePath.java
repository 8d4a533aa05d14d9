/*
 * Argument of PolylineHandler.drawRoutePath. EventDataSwitchRoutePath carries the same fields
 * except onlyDrawSelectedRoute.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

/** Draws the paths of an independent route calculation, the selected one highlighted. */
public class EventDataDrawRoutePath {
    public String independentReqUid;
    public String selectPathId;
    public float lineWidth;
    public boolean autoShowPolylines;
    public boolean onlyDrawSelectedRoute;
    public Edge edge;
}
