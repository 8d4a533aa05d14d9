/** Stand-in for the host location library's fix: latitude and longitude. */
package com.lorvonix.lib.location.service;

/** One location fix, in degrees (GCJ-02 as the map uses it). */
public class LocationInfo {
    private final double latitude;
    private final double longitude;

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LocationInfo{" + latitude + "," + longitude + "}";
    }
}
