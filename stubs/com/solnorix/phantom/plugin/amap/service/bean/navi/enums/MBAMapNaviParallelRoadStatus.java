/** Stand-in for the map plug-in's API: whether the car can switch to a parallel road (side/main road, under/on an elevated road). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.enums;

public class MBAMapNaviParallelRoadStatus {
    /** 0: none, 1: on the elevated road, 2: under it. */
    private final int elevatedRoadStatusFlag;
    /** 0: none, 1: on the main road, 2: on the side road. */
    private final int parallelRoadStatusFlag;

    public MBAMapNaviParallelRoadStatus(int elevatedRoadStatusFlag, int parallelRoadStatusFlag) {
        this.elevatedRoadStatusFlag = elevatedRoadStatusFlag;
        this.parallelRoadStatusFlag = parallelRoadStatusFlag;
    }

    public int getElevatedRoadStatusFlag() {
        return elevatedRoadStatusFlag;
    }

    public int getParallelRoadStatusFlag() {
        return parallelRoadStatusFlag;
    }
}
