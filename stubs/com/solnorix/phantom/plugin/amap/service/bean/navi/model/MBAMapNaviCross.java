/** Stand-in for the map plug-in's API: a junction view image shown before a turn (bitmap and its size). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import android.graphics.Bitmap;

public class MBAMapNaviCross {
    private Bitmap bitmap;
    private int width;
    private int height;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
