/** Stand-in for the map plug-in's API: the answer of {@code IGeocodeSearch.regeocodeSearch}: the query and the address found. */
package com.solnorix.phantom.plugin.amap.service.bean.services.geocoder;

public class MBRegeocodeResult {
    private final MBRegeocodeQuery query;
    private final MBRegeocodeAddress regeocodeAddress;

    public MBRegeocodeResult(MBRegeocodeQuery query, MBRegeocodeAddress regeocodeAddress) {
        this.query = query;
        this.regeocodeAddress = regeocodeAddress;
    }

    public MBRegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public MBRegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
