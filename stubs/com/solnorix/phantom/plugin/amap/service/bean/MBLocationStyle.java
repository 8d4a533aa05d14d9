/** Stand-in for the map plug-in's API: how the map shows the device location (type, icon, stroke, accuracy fill). */
package com.solnorix.phantom.plugin.amap.service.bean;

import android.graphics.Bitmap;

public class MBLocationStyle {
    public int locationType;
    public float strokeWidth;
    public int radiusFillColor;
    public Bitmap bitmap;

    public static MBLocationStyle build() {
        return new MBLocationStyle();
    }

    public MBLocationStyle setLocationType(int locationType) {
        this.locationType = locationType;
        return this;
    }

    public MBLocationStyle setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public MBLocationStyle setRadiusFillColor(int radiusFillColor) {
        this.radiusFillColor = radiusFillColor;
        return this;
    }

    public MBLocationStyle setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }
}
