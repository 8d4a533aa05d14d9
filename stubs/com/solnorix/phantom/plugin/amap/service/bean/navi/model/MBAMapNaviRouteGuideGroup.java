/** Stand-in for the map plug-in's API: a group of a route's guide (one leg): name, icon type, length (m), traffic lights and its instruction lines. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import java.util.List;

public class MBAMapNaviRouteGuideGroup {
    private final String groupName;
    private final int groupIconType;
    private final int groupLen;
    private final int groupTrafficLightsCount;
    private final List<MBAMapNaviRouteGuideSegment> segments;

    public MBAMapNaviRouteGuideGroup(String groupName, int groupIconType, int groupLen, int groupTrafficLightsCount,
                                     List<MBAMapNaviRouteGuideSegment> segments) {
        this.groupName = groupName;
        this.groupIconType = groupIconType;
        this.groupLen = groupLen;
        this.groupTrafficLightsCount = groupTrafficLightsCount;
        this.segments = segments;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupIconType() {
        return groupIconType;
    }

    public int getGroupLen() {
        return groupLen;
    }

    public int getGroupTrafficLightsCount() {
        return groupTrafficLightsCount;
    }

    public List<MBAMapNaviRouteGuideSegment> getSegments() {
        return segments;
    }
}
