/*
 * Pairs a map coordinate with its reverse-geocode result; both references are final, so each
 * pairing is fixed once built.
 */
package com.solnorix.phantom.plugin.amap.main.model;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult;

/**
 * 经纬度和地址信息.
 */
public
class LatLngAddress {

    public final MBLatLng mLatLng;
    public final MBRegeocodeResult mAddress;

    public LatLngAddress(MBLatLng latLng, MBRegeocodeResult address) {
        mLatLng = latLng;
        mAddress = address;
    }
}
