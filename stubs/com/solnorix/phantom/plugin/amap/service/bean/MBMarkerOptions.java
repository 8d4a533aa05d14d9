/**
 * Stand-in for the map plug-in's API: how to draw a marker (point, anchor, icon bitmap or custom
 * view, z order), set through public fields or the fluent methods of the same names.
 */
package com.solnorix.phantom.plugin.amap.service.bean;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;

public class MBMarkerOptions {
    public MBLatLng mbLatLng;
    /** Anchor as fractions of the icon size; (0.5, 1) puts the bottom centre on the point. */
    public PointF mbAnchor = new PointF(0.5f, 1f);
    public Bitmap bitmap;
    public View customView;
    public float zIndex;

    public static MBMarkerOptions build() {
        return new MBMarkerOptions();
    }

    public MBMarkerOptions mbLatLng(MBLatLng latLng) {
        this.mbLatLng = latLng;
        return this;
    }

    public MBMarkerOptions anchor(PointF anchor) {
        this.mbAnchor = anchor;
        return this;
    }

    public MBMarkerOptions bitMap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public MBMarkerOptions view(View view) {
        this.customView = view;
        return this;
    }

    public MBMarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
