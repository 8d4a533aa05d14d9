/** Stand-in for the map plug-in's API: told whether the car can switch to a parallel (main/side, elevated) road. */
package com.solnorix.phantom.plugin.amap.service.interfaces.nav;

import com.solnorix.phantom.plugin.amap.service.bean.navi.enums.MBAMapNaviParallelRoadStatus;

public interface IMBParallelRoadListener {
    void notifyParallelRoad(MBAMapNaviParallelRoadStatus status);
}
