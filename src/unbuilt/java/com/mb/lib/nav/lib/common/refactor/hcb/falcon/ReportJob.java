/*
 * A ReportService task that sends one FalconReportEntity through the ReportClient chosen by
 * channelId.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon;

import com.mb.lib.nav.lib.common.refactor.hcb.falcon.core.ReportClient;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.core.ReportService;
import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconReportEntity;

public class ReportJob implements ReportService.ReportJobTask {
    private final int channelId;
    private FalconReportEntity entity;

    public ReportJob(int channelId, FalconReportEntity entity) {
        this.channelId = channelId;
        this.entity = entity;
    }

    @Override
    public void run() {
        // The channel client is looked up when the task runs, not when it is constructed.
        ReportClient.getInstance().forChannel(channelId).report(entity);
    }
}
