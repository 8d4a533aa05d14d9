/** Stand-in for the map plug-in's API: location, reverse geocoding of a point and POI search. */
package com.solnorix.phantom.plugin.amap.service.interfaces;

import android.content.Context;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationOption;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBPoiResult;
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult;

public interface IMapQuery {
    /** One location fix; {@code option} may be null. */
    void requestLocation(Context context, ILocationCallback callback, MBLocationOption option);

    /** The address at a point. */
    void queryLocation(Context context, MBLatLng latLng, OnGeocodeSearchListener listener);

    /** POIs matching the parameters. */
    void queryPoiResultAsyn(Context context, QueryPoiParam param, IQueryPoiResultCallBack callback);

    interface ILocationCallback {
        void locSuccess(MBMapLocation location);

        void locFail(int errorCode, String errorInfo);
    }

    interface OnGeocodeSearchListener {
        /** {@code code} 1000 means success. */
        void onRegeocodeSearched(MBRegeocodeResult result, int code);
    }

    interface IQueryPoiResultCallBack {
        void callBack(MBPoiResult result);
    }

    /** What to search: a keyword (matched against name, address and type), a city, and a point to search around. */
    class QueryPoiParam {
        public String adName;
        public String cityCode;
        public MBLatLng mbLatLng;
    }
}
