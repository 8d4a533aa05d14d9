/*
 * Plain trip record whose equality and hash use only trid. In a HashSet, two records of one track
 * collapse to one whatever their other fields hold.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.model;

/**
 * One recorded trip of a track (service, terminal, track ids, -1 when unknown): its span, ends,
 * mileage and average speed. Records are the same record when their track id is.
 */
public class NavRecord {
    public long sid = -1;
    public long tid = -1;
    public long trid = -1;
    public long startTime;
    public long endTime;
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
    public double mileage;
    public double speed;
    public boolean isCache;
    public String extra;

    /** Milliseconds from start to end. */
    public long duration() {
        // While endTime is still 0, the result is negative; for example, a startTime of 1000 gives
        // -1000.
        return endTime - startTime;
    }

    @Override
    public boolean equals(Object o) {
        // All records with trid -1 count as equal, so a set keeps only one record whose track is
        // unknown.
        return o instanceof NavRecord && ((NavRecord) o).trid == trid;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(trid);
    }
}
