/*
 * Holds a single ReportSender, created on first getInstance through its holder class, as the sink
 * that LocationReportManager passes each NaviItem to.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.report;

import com.mb.lib.nav.lib.common.refactor.hcb.model.NaviItem;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ReportSender {

    private ReportSender() {

    }

    public static ReportSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void upload(NaviItem item) {
        // Items are not sent anywhere.
    }

    /**
     * The JVM runs this static initializer once, when getInstance first touches the class.
     */
    private static final class InstanceHolder {
        static final ReportSender INSTANCE;

        static {
            AppMethodBeat.i(516155);
            INSTANCE = new ReportSender();
            AppMethodBeat.o(516155);
        }
    }
}
