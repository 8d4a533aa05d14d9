/** Stand-in for the map plug-in's API: a polyline drawn on a map view. */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.List;

public interface IMapPolyline {
    String getId();

    List<MBLatLng> getPoints();

    float getWidth();

    void setWidth(float width);

    int getColor();

    void setColor(int color);

    void setzIndex(float zIndex);

    boolean isVisible();

    void setVisible(boolean visible);

    void remove();
}
