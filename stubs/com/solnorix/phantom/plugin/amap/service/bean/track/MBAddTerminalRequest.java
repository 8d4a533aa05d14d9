/** Stand-in for the map plug-in's API: create a terminal (a tracked device) in a track service. */
package com.solnorix.phantom.plugin.amap.service.bean.track;

public class MBAddTerminalRequest {
    public final String terminalName;
    public final long serviceId;

    public MBAddTerminalRequest(String terminalName, long serviceId) {
        this.terminalName = terminalName;
        this.serviceId = serviceId;
    }
}
