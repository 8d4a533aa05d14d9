/** Stand-in for the map plug-in's API: the address found for a point (formatted text and its administrative parts). */
package com.solnorix.phantom.plugin.amap.service.bean.services.geocoder;

public class MBRegeocodeAddress {
    private final String formatAddress;
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String adCode;

    public MBRegeocodeAddress(String formatAddress, String province, String city, String cityCode,
                              String district, String adCode) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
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

    @Override
    public String toString() {
        return "MBRegeocodeAddress(" + formatAddress + ", " + adCode + ")";
    }
}
