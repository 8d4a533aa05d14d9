/** Stand-in for the map plug-in's API: guidance progress: distance (m) and time (s) left on the path and to the way points, current step, roads, lights left. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class MBNaviInfo {
    private int pathRetainDistance;
    private int pathRetainTime;
    private int curStep;
    private int curStepRetainDistance;
    private int curStepRetainTime;
    private String currentRoadName;
    private String nextRoadName;
    private int iconType;
    private Bitmap iconBitmap;
    private int routeRemainLightCount;
    private List<MBAMapNaviToViaInfo> toViaInfos = new ArrayList<>();

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public void setPathRetainDistance(int pathRetainDistance) {
        this.pathRetainDistance = pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public void setPathRetainTime(int pathRetainTime) {
        this.pathRetainTime = pathRetainTime;
    }

    public int getCurStep() {
        return curStep;
    }

    public void setCurStep(int curStep) {
        this.curStep = curStep;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public void setCurStepRetainDistance(int curStepRetainDistance) {
        this.curStepRetainDistance = curStepRetainDistance;
    }

    public int getCurStepRetainTime() {
        return curStepRetainTime;
    }

    public void setCurStepRetainTime(int curStepRetainTime) {
        this.curStepRetainTime = curStepRetainTime;
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public void setCurrentRoadName(String currentRoadName) {
        this.currentRoadName = currentRoadName;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    /** Turn icon of the next manoeuvre (the stand-in uses 9: straight on, 15: arrive at the end, 17: arrive at a way point). */
    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    /** Image of the next manoeuvre, or null to use the icon type. */
    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public int getRouteRemainLightCount() {
        return routeRemainLightCount;
    }

    public void setRouteRemainLightCount(int routeRemainLightCount) {
        this.routeRemainLightCount = routeRemainLightCount;
    }

    public List<MBAMapNaviToViaInfo> getToViaInfos() {
        return toViaInfos;
    }

    public void setToViaInfos(List<MBAMapNaviToViaInfo> toViaInfos) {
        this.toViaInfos = toViaInfos;
    }
}
