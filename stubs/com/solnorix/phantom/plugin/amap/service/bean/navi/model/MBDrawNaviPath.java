/** Stand-in for the map plug-in's API: a path ready to draw: its points and the traffic status of its stretches. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

import java.util.List;

public class MBDrawNaviPath {
    private final List<MBLatLng> latLngList;
    private final List<MBAMapTrafficStatus> mbTrafficStatuses;

    public MBDrawNaviPath(List<MBLatLng> latLngList, List<MBAMapTrafficStatus> mbTrafficStatuses) {
        this.latLngList = latLngList;
        this.mbTrafficStatuses = mbTrafficStatuses;
    }

    public List<MBLatLng> getLatLngList() {
        return latLngList;
    }

    public List<MBAMapTrafficStatus> getMbTrafficStatuses() {
        return mbTrafficStatuses;
    }
}
