/**
 * Stand-in for the map plug-in's API: a planned route: id, length (m), time (s), tolls (yuan),
 * traffic lights, labels, start/way/end points, the points along it, its steps and guide, and what
 * it meets (limits, bans, restrictions). The stand-in engine fills it through the setters.
 */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import java.util.ArrayList;
import java.util.List;

public class MBAMapNaviPath {
    private long pathId;
    private int allLength;
    private int allTime;
    private int tollCost;
    private int trafficLightCount;
    private String labels;
    private MBNaviLatLng startPoi;
    private MBNaviLatLng endPoi;
    private List<MBNaviLatLng> wayPoi = new ArrayList<>();
    private List<MBNaviLatLng> coordList = new ArrayList<>();
    private List<MBAMapNaviStep> steps = new ArrayList<>();
    private List<MBNaviLatLng> lightList = new ArrayList<>();
    private List<Object> limitInfos = new ArrayList<>();
    private List<MBAMapNaviForbiddenInfo> forbiddenInfos = new ArrayList<>();
    private MBAMapRestrictionInfo restrictionInfo = new MBAMapRestrictionInfo(0);
    private List<MBAMapNaviRouteGuideGroup> guideGroups = new ArrayList<>();
    private int[] cityAdcodeList = new int[0];
    private List<MBAMapTrafficStatus> trafficStatuses = new ArrayList<>();

    public long getPathId() {
        return pathId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public int getAllLength() {
        return allLength;
    }

    public void setAllLength(int allLength) {
        this.allLength = allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public int getTollCost() {
        return tollCost;
    }

    public void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public void setTrafficLightCount(int trafficLightCount) {
        this.trafficLightCount = trafficLightCount;
    }

    /** Comma-separated labels, e.g. "推荐,高速优先". */
    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public MBNaviLatLng getStartPoi() {
        return startPoi;
    }

    public void setStartPoi(MBNaviLatLng startPoi) {
        this.startPoi = startPoi;
    }

    public MBNaviLatLng getEndPoi() {
        return endPoi;
    }

    public void setEndPoi(MBNaviLatLng endPoi) {
        this.endPoi = endPoi;
    }

    public List<MBNaviLatLng> getWayPoi() {
        return wayPoi;
    }

    public void setWayPoi(List<MBNaviLatLng> wayPoi) {
        this.wayPoi = wayPoi;
    }

    public List<MBNaviLatLng> getCoordList() {
        return coordList;
    }

    public void setCoordList(List<MBNaviLatLng> coordList) {
        this.coordList = coordList;
    }

    public List<MBAMapNaviStep> getSteps() {
        return steps;
    }

    public void setSteps(List<MBAMapNaviStep> steps) {
        this.steps = steps;
    }

    /** Points of the traffic lights on the route. */
    public List<MBNaviLatLng> getLightList() {
        return lightList;
    }

    public void setLightList(List<MBNaviLatLng> lightList) {
        this.lightList = lightList;
    }

    /** Height and weight limits met on the route. */
    public List<Object> getLimitInfos() {
        return limitInfos;
    }

    public List<MBAMapNaviForbiddenInfo> getForbiddenInfos() {
        return forbiddenInfos;
    }

    public MBAMapRestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }

    public List<MBAMapNaviRouteGuideGroup> getGuideGroups() {
        return guideGroups;
    }

    public void setGuideGroups(List<MBAMapNaviRouteGuideGroup> guideGroups) {
        this.guideGroups = guideGroups;
    }

    /** Ad codes of the cities the route passes. */
    public int[] getCityAdcodeList() {
        return cityAdcodeList;
    }

    public void setCityAdcodeList(int[] cityAdcodeList) {
        this.cityAdcodeList = cityAdcodeList;
    }

    /** Traffic status of the stretches of the path, in order. */
    public List<MBAMapTrafficStatus> getTrafficStatuses() {
        return trafficStatuses;
    }

    public void setTrafficStatuses(List<MBAMapTrafficStatus> trafficStatuses) {
        this.trafficStatuses = trafficStatuses;
    }

    @Override
    public String toString() {
        return "MBAMapNaviPath(id=" + pathId + ", " + allLength + " m, " + allTime + " s, toll " + tollCost
                + ", labels=" + labels + ")";
    }
}
