/*
 * Runs as a scheduled report job: when run, it looks up the reporter for its channel in the shared
 * ReportCache and sends the one entity it was built with.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportCache;
import com.mb.lib.nav.lib.common.refactor.report.falcon.core.ReportService;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconReportEntity;

public class FalconReportTask implements ReportService.ScheduledRunnable {

    private final int channel;

    private FalconReportEntity entity;

    public FalconReportTask(int channel, FalconReportEntity entity) {
        this.channel = channel;
        this.entity = entity;
    }

    @Override
    public void run() {
        ReportCache.getInstance().getReporter(channel).send(entity);
    }
}
