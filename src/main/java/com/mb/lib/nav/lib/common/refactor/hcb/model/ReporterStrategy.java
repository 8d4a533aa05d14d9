package com.mb.lib.nav.lib.common.refactor.hcb.model;

/** How often locations are recorded and reported during navigation. */
public class ReporterStrategy {
    /** Seconds between two reports. */
    public int interval = 10;
}
