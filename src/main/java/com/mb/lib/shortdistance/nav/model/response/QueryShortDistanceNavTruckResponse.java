/*
 * Wraps the truck in content on top of the common response; sizes and loads are floats, the axle
 * count is an integer, and the plate, plate type, type name, size and scheme are strings.
 */
package com.mb.lib.shortdistance.nav.model.response;

import com.mb.lib.network.response.BaseResponse;

/**
 * The driver's truck for short-distance navigation.
 */
public class QueryShortDistanceNavTruckResponse extends BaseResponse {
    public Content content;

    public static class Content {
        public float length;
        public float height;
        public float width;
        public float weight;
        public float load;
        public int axleCount;
        public String plateNumberStr;
        public String plateNumberType;
        public String schmaUrl;
        public String size;
        public String truckTypeName;
    }
}
