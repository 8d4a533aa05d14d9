/*
 * Supplies POI lists with the current location and selected row, and receives their clicks.
 */
package com.solnorix.phantom.plugin.amap.main.adapter;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

public interface PoiItemListener<T> {
    MBLatLng getCurrentLocation();

    void onPoiClick(T t);

    void onPoiNavigate(T t);

    int getSelectedColor();
}
