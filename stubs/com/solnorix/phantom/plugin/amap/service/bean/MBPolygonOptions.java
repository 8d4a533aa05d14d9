/** Stand-in for the map plug-in's API: how to draw a polygon (points, colours, stroke width, z order). */
package com.solnorix.phantom.plugin.amap.service.bean;

import java.util.ArrayList;
import java.util.List;

public class MBPolygonOptions {
    public List<MBLatLng> points = new ArrayList<>();
    public int strokeColor;
    public int fillColor;
    public float strokeWidth;
    public float zIndex;

    public static MBPolygonOptions build() {
        return new MBPolygonOptions();
    }

    public MBPolygonOptions setPoints(List<MBLatLng> points) {
        this.points = points == null ? new ArrayList<>() : new ArrayList<>(points);
        return this;
    }

    public MBPolygonOptions setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public MBPolygonOptions setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public MBPolygonOptions setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }
}
