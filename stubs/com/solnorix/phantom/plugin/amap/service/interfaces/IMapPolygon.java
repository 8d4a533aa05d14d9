/** Stand-in for the map plug-in's API: a polygon drawn on a map view. */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.List;

public interface IMapPolygon {
    List<MBLatLng> getPoints();

    int getFillColor();

    void setFillColor(int color);

    void setStrokeColor(int color);

    void setStrokeWidth(float width);

    void setzIndex(float zIndex);

    boolean isVisible();

    void setVisible(boolean visible);

    void remove();
}
