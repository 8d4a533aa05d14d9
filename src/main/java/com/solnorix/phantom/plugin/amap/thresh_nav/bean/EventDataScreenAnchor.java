/*
 * Argument of MapFeaturesContract.setScreenAnchor; for example, x 0.5 and y 0.5 mark the view's
 * middle.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

/** Map centre anchor as fractions of the map view's width and height. */
public class EventDataScreenAnchor {
    public double x;
    public double y;
}
