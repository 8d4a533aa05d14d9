/*
 * Sends the buffered reports of one type, after init with that type.
 */
package com.mb.lib.nav.lib.common.refactor.report.falcon.core;

import com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon.FalconReportEntity;

public interface Reporter {

    void init(int type);

    void send(FalconReportEntity entity);

}
