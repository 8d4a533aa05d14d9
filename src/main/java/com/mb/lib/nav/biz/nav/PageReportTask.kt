/*
 * Throttled task that runs through restoreShowMode. It opens the normal report flow for the
 * activity's page alias in the activity's lifecycle scope. Its ReportHomeWebCallback routes the
 * resulting request back to the same activity.
 */
package com.mb.lib.nav.biz.nav

import androidx.lifecycle.lifecycleScope
import com.mb.lib.nav.lib.common.manager.report.NavigationReport
import com.mb.lib.nav.lib.common.util.click.ActionThrottle
import com.tencent.matrix.trace.core.AppMethodBeat

internal class PageReportTask(val owner: NavigationFragmentListenerImpl) : ActionThrottle.Task {
    override fun restoreShowMode() {
        AppMethodBeat.i(514257)
        NavigationReport.ReportJumper.jumpNormalReport(owner.activity.getPageAlias(), owner.activity.lifecycleScope, ReportHomeWebCallback(this))
        AppMethodBeat.o(514257)
    }
}
