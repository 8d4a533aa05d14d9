/** Stand-in for the map plug-in's API: the traffic status of a stretch of a path: status (0 unknown, 1 smooth, 2 slow, 3 jammed, 4 badly jammed), index of the first point, length (m). */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapTrafficStatus {
    public final int status;
    public final int index;
    public final int length;

    public MBAMapTrafficStatus(int status, int index, int length) {
        this.status = status;
        this.index = index;
        this.length = length;
    }

    public int getStatus() {
        return status;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }
}
