/*
 * Nested in EventDataMapInit as accuracyCircle. Fields left unset keep Java's defaults: false, 0
 * and null.
 */
package com.solnorix.phantom.plugin.amap.thresh_nav.bean;

/** Accuracy circle drawn around the user's location: stroke width in dp, colours as #RRGGBB text. */
public class EventDataAccuracyCircle {
    public boolean showAccuracyCircle;
    public float strokeWidth;
    public String fillColor;
    public String strokeColor;
    public double radius;
}
