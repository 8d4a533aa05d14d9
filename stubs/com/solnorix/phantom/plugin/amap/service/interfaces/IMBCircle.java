/** Stand-in for the map plug-in's API: a circle drawn on a map view. */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

public interface IMBCircle {
    void setCenter(MBLatLng center);
}
