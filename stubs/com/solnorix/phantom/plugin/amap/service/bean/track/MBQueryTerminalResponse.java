/** Stand-in for the map plug-in's API: the terminal found by a terminal query (id 0 when none). */
package com.solnorix.phantom.plugin.amap.service.bean.track;

public class MBQueryTerminalResponse {
    private long tid;

    public MBQueryTerminalResponse() {
    }

    public MBQueryTerminalResponse(long tid) {
        this.tid = tid;
    }

    public long getTid() {
        return tid;
    }
}
