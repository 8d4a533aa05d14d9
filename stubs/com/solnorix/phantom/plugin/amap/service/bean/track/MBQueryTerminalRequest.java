/** Stand-in for the map plug-in's API: look up a terminal by name in a track service. */
package com.solnorix.phantom.plugin.amap.service.bean.track;

public class MBQueryTerminalRequest {
    public final long serviceId;
    public final String terminalName;

    public MBQueryTerminalRequest(long serviceId, String terminalName) {
        this.serviceId = serviceId;
        this.terminalName = terminalName;
    }
}
