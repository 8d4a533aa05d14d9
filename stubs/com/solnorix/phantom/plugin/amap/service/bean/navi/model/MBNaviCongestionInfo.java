/** Stand-in for the map plug-in's API: a congestion ahead on the route: its status (2 slow, 3 jammed, 4 badly jammed), where it begins and ends (step and link), the distance (m) and time (s) through it. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBNaviCongestionInfo {
    private final int status;
    private final int beginSegmentIndex;
    private final int beginLinkIndex;
    private final int endSegmentIndex;
    private final int endLinkIndex;
    private final int remainDistance;
    private final int remainTime;

    public MBNaviCongestionInfo(int status, int beginSegmentIndex, int beginLinkIndex, int endSegmentIndex,
                                int endLinkIndex, int remainDistance, int remainTime) {
        this.status = status;
        this.beginSegmentIndex = beginSegmentIndex;
        this.beginLinkIndex = beginLinkIndex;
        this.endSegmentIndex = endSegmentIndex;
        this.endLinkIndex = endLinkIndex;
        this.remainDistance = remainDistance;
        this.remainTime = remainTime;
    }

    public int getStatus() {
        return status;
    }

    public int getBeginSegmentIndex() {
        return beginSegmentIndex;
    }

    public int getBeginLinkIndex() {
        return beginLinkIndex;
    }

    public int getEndSegmentIndex() {
        return endSegmentIndex;
    }

    public int getEndLinkIndex() {
        return endLinkIndex;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public int getRemainTime() {
        return remainTime;
    }
}
