/*
 * A serializable point picked on the home map, built from its position, type, distance and
 * reverse-geocoded address.
 */
package com.solnorix.phantom.plugin.amap.common.model;

import java.io.Serializable;

/**
 * A point chosen on the home map (a search result or a POI): where it is, and what the caller
 * knows of it.
 */
public class SearchItem implements Serializable {

    public String type;

    /**
     * The address that reverse geocoding gave for the point.
     */
    public String formatAddress;

    public float distance;

    public double lat;

    public double lng;

    public String id;

    public String name;

    public String address;

    public String cityCode;

    public String city;

    /**
     * id, name, address, cityCode and city stay null until set; the home map then falls back to
     * formatAddress for name and address.
     */
    public SearchItem(String type, String formatAddress, float distance, double lat, double lng) {
        this.type = type;
        this.formatAddress = formatAddress;
        this.distance = distance;
        this.lat = lat;
        this.lng = lng;
    }
}
