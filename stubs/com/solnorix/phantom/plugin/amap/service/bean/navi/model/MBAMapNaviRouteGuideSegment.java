/** Stand-in for the map plug-in's API: one instruction line of a route's guide (e.g. "行驶 12.3公里 到达 途经点1"). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapNaviRouteGuideSegment {
    private final String description;

    public MBAMapNaviRouteGuideSegment(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
