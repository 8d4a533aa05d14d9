/**
 * Stand-in for the map plug-in's API: ask for the points of a terminal's track within a time span
 * (ms). The further switches are kept as given; the stand-in uses the page and page size.
 */
package com.solnorix.phantom.plugin.amap.service.bean.track;

public class MBQueryTrackRequest {
    public final long serviceId;
    public final long terminalId;
    public final long trackId;
    public final long startTime;
    public final long endTime;
    public final int[] options;
    public final int page;
    public final int pageSize;

    public MBQueryTrackRequest(long serviceId, long terminalId, long trackId, long startTime, long endTime,
                               int option1, int option2, int option3, int option4, int option5, int option6,
                               int option7, int page, int pageSize) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
        this.trackId = trackId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.options = new int[]{option1, option2, option3, option4, option5, option6, option7};
        this.page = page;
        this.pageSize = pageSize;
    }
}
