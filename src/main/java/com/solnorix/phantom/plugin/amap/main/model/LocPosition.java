/*
 * Collects a position's coordinate and its administrative details (city code, city, address,
 * province, area code, country, district) into one mutable object. The static build overloads fill
 * it from three sources: a device location, a coordinate paired with its reverse-geocode result,
 * or a search item. The first two fill every field through the private constructor. The
 * search-item path and the public constructors set only the coordinate and city fields and leave
 * the rest null, so callers must expect null address details.
 */
package com.solnorix.phantom.plugin.amap.main.model;

import com.solnorix.phantom.plugin.amap.common.model.SearchItem;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;

/**
 * 位置相关的数据信息.
 */
public
class LocPosition {

    public MBLatLng latlng;
    public String cityCode;
    public String city;
    public String address;
    public String province;
    public String adCode;
    public String country;
    public String district;

    /**
     * Leaves latlng and every address detail null; only the city code and city are known.
     */
    public LocPosition(String cityCode, String city) {
        this.cityCode = cityCode;
        this.city = city;
    }

    public LocPosition(MBLatLng latLng, String cityCode, String city) {
        this.latlng = latLng;
        this.cityCode = cityCode;
        this.city = city;
    }

    private LocPosition(double latitude, double longitude, String cityCode, String city,
                        String address, String province, String adCode, String country, String district) {
        // The raw latitude and longitude are wrapped in a new MBLatLng here, so no caller's
        // coordinate object is shared.
        this.latlng = new MBLatLng(latitude, longitude);
        this.cityCode = cityCode;
        this.city = city;
        this.address = address;
        this.province = province;
        this.adCode = adCode;
        this.country = country;
        this.district = district;
    }

    public static LocPosition build(MBMapLocation location) {
        return new LocPosition(location.getLatitude(), location.getLongitude(), location.getCityCode(), location.getCity(),
                location.getAddress(), location.getProvince(),
                location.getAdCode(), location.getCountry(),
                location.getDistrict());
    }

    /**
     * Both mLatLng and mAddress are dereferenced, so neither may be null; the address text comes
     * from the formatted address of the geocode result.
     */
    public static LocPosition build(LatLngAddress address) {
        return new LocPosition(address.mLatLng.latitude, address.mLatLng.longitude,
                            address.mAddress.getCityCode(), address.mAddress.getCity(),
                            address.mAddress.getFormatAddress(), address.mAddress.getProvince(),
                            address.mAddress.getAdCode(), address.mAddress.getCountry(),
                            address.mAddress.getDistrict());
    }

    /**
     * Only the coordinate, city code and city are taken from the item; address, province, adCode,
     * country and district stay null.
     */
    public static LocPosition build(SearchItem item) {
        return new LocPosition(new MBLatLng(item.lat, item.lng), item.cityCode, item.city);
    }
}
