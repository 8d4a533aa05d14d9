/*
 * Serializable holder for one search result: its type, POI id, name, address and
 * latitude/longitude.
 */
package com.solnorix.phantom.plugin.amap.main.model;

import java.io.Serializable;

public
class ExtraSearchDetail implements Serializable {
    public String type;
    // poi的具体标识ID
    public String poiId;
    // poi名称
    public String name;
    // poi具体地址
    public String address;
    public double lat;
    public double lng;
}
