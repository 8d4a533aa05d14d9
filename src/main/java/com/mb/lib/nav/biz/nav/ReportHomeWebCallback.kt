/*
 * Receives the home web report request built by NavigationReport and opens it through MbWebRouter.
 * The activity it uses is reached through the owning PageReportTask, so the page opens from the
 * same activity that started the report.
 */
package com.mb.lib.nav.biz.nav

import com.mb.lib.nav.lib.common.manager.report.NavigationReport
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb
import com.mb.lib.nav.lib.common.router.NavRouter.MbWebRouter
import com.tencent.matrix.trace.core.AppMethodBeat

internal class ReportHomeWebCallback(private val pageReportTask: PageReportTask) : NavigationReport.HomeWebReportCallback {
    override fun onHomeWebReport(req: ReqReportHomeWeb) {
        AppMethodBeat.i(514198)
        MbWebRouter.openReportHomeWeb(pageReportTask.owner.activity, req)
        AppMethodBeat.o(514198)
    }

}
