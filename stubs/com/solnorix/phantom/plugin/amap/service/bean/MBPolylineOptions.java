/**
 * Stand-in for the map plug-in's API: how to draw a polyline (points, width, colour or textures
 * per segment, caps and joins, z order), set through fields or fluent setters.
 */
package com.solnorix.phantom.plugin.amap.service.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class MBPolylineOptions {
    public enum LineCapType { LineCapButt, LineCapSquare, LineCapArrow, LineCapRound }

    public enum LineJoinType { LineJoinBevel, LineJoinMiter, LineJoinRound }

    public List<MBLatLng> points = new ArrayList<>();
    public float width;
    public float zIndex;
    public int color;
    public boolean dottedLine;
    public boolean isUseTexture;
    public Bitmap bitmap;
    public Bitmap tencentBitmap;
    public List<Bitmap> customTextureList;
    public List<Integer> custemTextureIndexs;
    public List<Integer> customColorList;
    public List<Integer> borderColorList;
    public LineCapType capType = LineCapType.LineCapButt;
    public LineJoinType joinType = LineJoinType.LineJoinBevel;

    public static MBPolylineOptions build() {
        return new MBPolylineOptions();
    }

    public MBPolylineOptions setPoints(List<MBLatLng> points) {
        this.points = points == null ? new ArrayList<>() : new ArrayList<>(points);
        return this;
    }

    public MBPolylineOptions setWidth(float width) {
        this.width = width;
        return this;
    }

    public MBPolylineOptions setzIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MBPolylineOptions setColor(int color) {
        this.color = color;
        return this;
    }

    public MBPolylineOptions setCustomTextureList(List<Bitmap> customTextureList) {
        this.customTextureList = customTextureList;
        return this;
    }

    public MBPolylineOptions setCustemTextureIndexs(List<Integer> custemTextureIndexs) {
        this.custemTextureIndexs = custemTextureIndexs;
        return this;
    }
}
