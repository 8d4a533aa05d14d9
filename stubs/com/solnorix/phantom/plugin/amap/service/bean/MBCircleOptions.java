/** Stand-in for the map plug-in's API: how to draw a circle (centre, radius in metres, colours). */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBCircleOptions {
    public MBLatLng centerTarget;
    public double radius;
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public int lineType;
    public float zIndex;

    public static MBCircleOptions build() {
        return new MBCircleOptions();
    }
}
