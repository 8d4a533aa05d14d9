/** Stand-in for the map plug-in's API: create a track for a terminal. */
package com.solnorix.phantom.plugin.amap.service.bean.track;

public class MBAddTrackRequest {
    public final long serviceId;
    public final long terminalId;

    public MBAddTrackRequest(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }
}
