/**
 * Part of the stand-in for the map plug-in ({@link MapServiceStandIn}): location, reverse
 * geocoding and POI search. The location is the one in {@link MapStandInSettings}; addresses come
 * from the nearest place of the places file; POI search filters that file.
 */
package com.solnorix.phantom.plugin.amap.service.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationOption;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.service.bean.MBPoiResult;
import com.solnorix.phantom.plugin.amap.service.bean.MBRegeocodeResult;
import com.solnorix.phantom.plugin.amap.service.bean.services.core.MBAMapException;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress;
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery;
import com.solnorix.phantom.plugin.amap.service.interfaces.services.geocoder.IGeocodeSearch;

final class MapQueryStandIn implements IMapQuery, IGeocodeSearch {
    /** Error code of a failed location request (no fix). */
    static final int ERROR_NO_LOCATION = 12;
    /** POI search radius around the given point, in metres. */
    static final double POI_SEARCH_RADIUS = 50_000;

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The option and context are ignored and no positioning runs, unlike a real location request:
     * the answer is the point and accuracy set in MapStandInSettings, or error 12 when those
     * settings mark location as unavailable.
     */
    @Override
    public void requestLocation(Context context, ILocationCallback callback, MBLocationOption option) {
        if (callback == null) {
            return;
        }
        if (!MapStandInSettings.isLocationAvailable()) {
            main.post(() -> callback.locFail(ERROR_NO_LOCATION, "定位失败，无法获取当前位置"));
            return;
        }
        MBMapLocation location = currentLocation();
        main.post(() -> callback.locSuccess(location));
    }

    /** The device location of the settings, with the address of the nearest place. */
    static MBMapLocation currentLocation() {
        MBMapLocation location = new MBMapLocation(MapStandInSettings.getLatitude(), MapStandInSettings.getLongitude());
        location.setAccuracy(MapStandInSettings.getAccuracy());
        Places.Place place = Places.nearest(location.getLatitude(), location.getLongitude());
        if (place != null) {
            location.setAddress("中国", place.province, place.city, place.cityCode, place.district, place.adCode,
                    place.formatAddress() + "附近");
        }
        return location;
    }

    @Override
    public void queryLocation(Context context, MBLatLng latLng, OnGeocodeSearchListener listener) {
        if (listener == null) {
            return;
        }
        Places.Place place = latLng == null ? null : Places.nearest(latLng.latitude, latLng.longitude);
        if (place == null) {
            main.post(() -> listener.onRegeocodeSearched(null,
                    latLng == null ? MBAMapException.CODE_INVALID_PARAMS : MBAMapException.CODE_NO_RESULT));
            return;
        }
        MBRegeocodeResult result = new MBRegeocodeResult(describe(place, latLng, 1000), "中国", place.province,
                place.city, place.cityCode, place.district, place.adCode);
        main.post(() -> listener.onRegeocodeSearched(result, MBAMapException.CODE_SUCCESS));
    }

    @Override
    public void regeocodeSearch(MBRegeocodeQuery query, OnRegeocodeSearchListener listener) {
        if (listener == null) {
            return;
        }
        MBLatLng point = query == null ? null : query.getPoint();
        Places.Place place = point == null ? null : Places.nearest(point.latitude, point.longitude);
        if (place == null) {
            main.post(() -> listener.onRegeocodeSearched(
                    new com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeResult(query, null),
                    point == null ? MBAMapException.CODE_INVALID_PARAMS : MBAMapException.CODE_NO_RESULT));
            return;
        }
        MBRegeocodeAddress address = new MBRegeocodeAddress(describe(place, point, query.getRadius()),
                place.province, place.city, place.cityCode, place.district, place.adCode);
        main.post(() -> listener.onRegeocodeSearched(
                new com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeResult(query, address),
                MBAMapException.CODE_SUCCESS));
    }

    /** The place's full address when the point is within the radius of it, else "... 附近" (near it). */
    private static String describe(Places.Place place, MBLatLng point, float radius) {
        double d = Geo.distance(point, place.latLng);
        return d <= Math.max(radius, 50) ? place.formatAddress() : place.formatAddress() + "附近";
    }

    /**
     * Context is ignored and nothing is searched online: the items are the places of the file that
     * Places.search returns for param's adName, cityCode and point within 50 km, and a null param
     * gives an empty result.
     */
    @Override
    public void queryPoiResultAsyn(Context context, QueryPoiParam param, IQueryPoiResultCallBack callback) {
        if (callback == null) {
            return;
        }
        MBPoiResult result = new MBPoiResult();
        if (param != null) {
            for (Places.Place p : Places.search(param.adName, param.cityCode, param.mbLatLng, POI_SEARCH_RADIUS)) {
                result.getPoiItemList().add(new MBPoiResult.MBPoiItem(p.name, p.address, p.typeCode, p.typeDes,
                        new MBLatLng(p.latLng.latitude, p.latLng.longitude)));
            }
        }
        main.post(() -> callback.callBack(result));
    }
}
