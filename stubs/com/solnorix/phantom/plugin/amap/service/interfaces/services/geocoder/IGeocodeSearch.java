/** Stand-in for the map plug-in's API: reverse geocoding (the address at a point). */
package com.solnorix.phantom.plugin.amap.service.interfaces.services.geocoder;

import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeQuery;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeResult;

public interface IGeocodeSearch {
    void regeocodeSearch(MBRegeocodeQuery query, OnRegeocodeSearchListener listener);

    interface OnRegeocodeSearchListener {
        /** {@code code} 1000 means success. */
        void onRegeocodeSearched(MBRegeocodeResult result, int code);
    }
}
