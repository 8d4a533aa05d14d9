/** Stand-in for the map plug-in's API: a restriction met on a route (titleType 0 when there is none; 3 to 6 for the kinds the callers tell apart). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapRestrictionInfo {
    private final int titleType;

    public MBAMapRestrictionInfo(int titleType) {
        this.titleType = titleType;
    }

    public int getTitleType() {
        return titleType;
    }
}
