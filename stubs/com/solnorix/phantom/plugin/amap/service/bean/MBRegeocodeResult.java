/** Stand-in for the map plug-in's API: the address found for a point by {@code IMapQuery.queryLocation}. */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBRegeocodeResult {
    private final String formatAddress;
    private final String country;
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String adCode;

    public MBRegeocodeResult(String formatAddress, String country, String province, String city,
                             String cityCode, String district, String adCode) {
        this.formatAddress = formatAddress;
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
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
}
