/*
 * Plain mutable holder; the ids start at 0 and both flags at false, the Java defaults.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.model;

/** The track service's ids for one navigation (service, terminal, track) and what runs. */
public class FalconParam {
    public long serviceId;
    public long terminalId;
    public String terminalName;
    public long trackId;
    public boolean isTrackRunning;
    public boolean isGatherRunning;
}
