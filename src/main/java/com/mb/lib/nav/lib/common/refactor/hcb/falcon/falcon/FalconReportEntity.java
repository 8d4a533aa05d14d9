/*
 * Plain public fields with no logic. The map trace id is a number, while the app trace id is text.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon;

/** The summary of a recorded trip that is reported: ids, span, distance, speed, addresses. */
public class FalconReportEntity {
    public long amapTraceId;
    public String appTraceId;
    public long duration;
    public long distance;
    public double speed;
    public long startTraceTime;
    public long endTraceTime;
    public String extra;
    public String startAddress;
    public String endAddress;
    public boolean isCache;
}
