/** Stand-in for the map plug-in's API: ask for the distance driven on a track within a time span (ms). */
package com.solnorix.phantom.plugin.amap.service.bean.track;

public class MBDistanceRequest {
    public final long serviceId;
    public final long terminalId;
    public final long startTime;
    public final long endTime;
    public final long trackId;

    public MBDistanceRequest(long serviceId, long terminalId, long startTime, long endTime, long trackId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.trackId = trackId;
    }
}
