/** Stand-in for the map plug-in's API: a marker drawn on a map view. */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

public interface IMapMarker {
    String getId();

    MBLatLng getPosition();

    /** Any object the caller attaches to the marker. */
    Object getObject();

    void setObject(Object object);

    boolean isVisible();

    void setVisible(boolean visible);

    void remove();
}
