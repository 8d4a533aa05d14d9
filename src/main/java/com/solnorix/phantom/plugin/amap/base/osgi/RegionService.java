/*
 * Declares queries over a region hierarchy of country, province, city and district, keyed by
 * numeric id or by name text. No implementation is shown, so what unknown ids or names return
 * depends on the implementer. Several lookups come in id and name overloads, and each "Valid" list
 * method sits beside an unfiltered method that takes the same input.
 */
package com.solnorix.phantom.plugin.amap.base.osgi;

import com.solnorix.host.region.Region;

import java.util.List;

public interface RegionService {
    List<Region> getProvinces();

    long getProvinceId(long cityId);

    List<Region> getCities();

    List<Region> getDistrictByCity(long cityId);

    List<Region> getValidProvinces(boolean includeAll);

    List<Region> getValidCitiesByProvinceId(long provinceId);

    List<Region> getValidDistrictByCity(long cityId);

    List<Region> getCitiesByProvinceId(long provinceId);

    /**
     * Takes three separate name strings instead of an id, unlike most lookups here.
     */
    Region parseCountyRegion(String countryName, String provinceName, String cityName);

    Region getCountry();

    Region getCurrentRegion(String currentPosition);

    boolean isCountry(long regionId);

    boolean isProvince(long regionId);

    boolean isCity(long regionId);

    boolean isDistrictCity(long regionId);

    boolean isRegion(long regionId);

    Region obtainRegion(long id, String fullName);

    Region getRegion(long id);

    Region getRegion(String fullName);

    String getRegionName(long regionId);

    long getCityId(long regionId);

    List<Region> getProvincesAndCountry();

    String getFullPlaceName(long regionId);

    String getFullPlaceName(String originalName);

    String getFullPlaceNameWithoutProvince(long regionId);

    String getFullPlaceNameWithoutProvince(String originalName);

    Region extractCity(String originalName);

    String getRegionNames(String originalName);

    String[] getTwoLowPlaceNames(long regionId);

    String getRegionName(String originalName);

    Region buildCountryRegion();
}
