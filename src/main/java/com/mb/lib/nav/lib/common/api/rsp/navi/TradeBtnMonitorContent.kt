/*
 * Mutable payload of NavTradeBtnMonitorRsp; monitorFlag defaults false, distance zero.
 */
package com.mb.lib.nav.lib.common.api.rsp.navi

data class TradeBtnMonitorContent(
        var monitorFlag: Boolean = false,
        var distance: Int = 0
)
