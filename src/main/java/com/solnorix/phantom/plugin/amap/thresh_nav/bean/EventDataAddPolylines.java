/*
 * Carries a batch of NavPolylineData, the argument of PolylineHandler.addPolylines, together with
 * its own margins in edge.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

import java.util.List;

/** Lines to draw; eventMessageKey names the event sent back once they are drawn. */
public class EventDataAddPolylines {
    public List<NavPolylineData> polylines;
    public String eventMessageKey;
    public boolean autoShowPolylines;
    public Edge edge;
}
