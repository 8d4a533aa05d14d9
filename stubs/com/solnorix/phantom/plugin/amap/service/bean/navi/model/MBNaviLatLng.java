/** Stand-in for the map plug-in's API: a point of the navigation engine, in latitude and longitude (degrees). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBNaviLatLng {
    private double latitude;
    private double longitude;

    public MBNaviLatLng() {
    }

    public MBNaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MBNaviLatLng)) return false;
        MBNaviLatLng other = (MBNaviLatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        long a = Double.doubleToLongBits(latitude);
        long b = Double.doubleToLongBits(longitude);
        return (int) (a ^ (a >>> 32)) * 31 + (int) (b ^ (b >>> 32));
    }

    @Override
    public String toString() {
        return "MBNaviLatLng(" + latitude + "," + longitude + ")";
    }
}
