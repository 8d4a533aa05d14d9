/*
 * Callbacks for a tap on the map, which carries an MBLatLng coordinate, and for a tap on an
 * IMapMarker, which returns a boolean.
 */
package com.solnorix.phantom.plugin.amap.main.listener;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker;

/**
 * 地图交互监听
 * BaseMapPresenter实现该接口
 */
public interface MapInteractionListener {

    void onMapClick(MBLatLng latLng);

    boolean onMarkerClick(IMapMarker marker);
}
