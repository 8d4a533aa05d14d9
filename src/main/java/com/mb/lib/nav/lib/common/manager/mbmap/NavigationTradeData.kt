package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.common.api.rsp.navi.TradeBtnMonitorContent

/**
 * 业务侧交易态数据
 */
data class NavigationTradeData(
    /**司机侧用来确定当前进入到哪个订单的导航的*/
    var orderId: String? = null,

    /**该订单为哪种完单方式*/
    var endType: Int = 0,

    /**司机侧用来获取按钮可操作状态*/
    var tradeMonitor: TradeBtnMonitorContent? = null,
    /**司机侧用来表示已经请求过订单按钮信息了*/
    var hasGetTradeBtnInfo: Boolean = false,

    var isRapidRefund: Boolean = false
)
