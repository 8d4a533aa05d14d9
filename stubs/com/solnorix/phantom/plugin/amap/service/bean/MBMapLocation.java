/** Stand-in for the map plug-in's API: a device location fix with its address parts. */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBMapLocation {
    private double latitude;
    private double longitude;
    private float accuracy;
    private float bearing;
    private float speed;
    private long time;
    private String address;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;

    public MBMapLocation() {
    }

    public MBMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = System.currentTimeMillis();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    /** Fills the address parts (from the nearest known place). */
    public void setAddress(String country, String province, String city, String cityCode,
                           String district, String adCode, String address) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.address = address;
    }

    @Override
    public String toString() {
        return "MBMapLocation(" + latitude + "," + longitude + ", " + address + ")";
    }
}
