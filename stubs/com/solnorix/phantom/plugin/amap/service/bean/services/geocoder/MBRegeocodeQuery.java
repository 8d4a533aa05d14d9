/** Stand-in for the map plug-in's API: a reverse-geocoding request (the point and a search radius in metres). */
package com.solnorix.phantom.plugin.amap.service.bean.services.geocoder;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

public class MBRegeocodeQuery {
    private final MBLatLng point;
    private float radius = 1000f;

    public MBRegeocodeQuery(MBLatLng point) {
        this.point = point;
    }

    public MBLatLng getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
