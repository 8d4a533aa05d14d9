/** Stand-in for the map plug-in's API: which service, terminal and track to start or stop. */
package com.solnorix.phantom.plugin.amap.service.bean.track;

public class MBTrackParam {
    public final long serviceId;
    public final long terminalId;
    private long trackId;

    public MBTrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }
}
