/** Stand-in for the map plug-in's API: the result of a POI search, a list of POI items. */
package com.solnorix.phantom.plugin.amap.service.bean;

import java.util.ArrayList;
import java.util.List;

public class MBPoiResult {
    private final List<MBPoiItem> poiItemList = new ArrayList<>();

    public List<MBPoiItem> getPoiItemList() {
        return poiItemList;
    }

    /** One POI: name (title), address (snippet), type code and type text, and its point. */
    public static class MBPoiItem {
        public String title;
        public String snippet;
        public String typeCode;
        public String typeDes;
        private final MBLatLng latLng;

        public MBPoiItem(String title, String snippet, String typeCode, String typeDes, MBLatLng latLng) {
            this.title = title;
            this.snippet = snippet;
            this.typeCode = typeCode;
            this.typeDes = typeDes;
            this.latLng = latLng;
        }

        public MBLatLng getLatLng() {
            return latLng;
        }
    }
}
