/*
 * Handles the gas-station dialog's addWayPointCallback: a non-null station records a tap event
 * carrying its referId as station_id, then the station is handed to the activity held by the
 * observer.
 */
package com.mb.lib.nav.biz.nav

import com.mb.lib.nav.biz.poi.gasstation.NavGasStationDialog
import com.mb.lib.nav.lib.common.bean.RemindGasInfoBean
import com.mb.lib.nav.lib.common.tracking.DialogTracker

/**
 * 加油站提醒回调
 *
 * @param params 参数
 * @param observer 观察者
 * @param content 内容
 * @param dialog 对话框
 */

class GasStationRemindCallback(
    private val params: MutableMap<String, Any>,
    private val observer: RemindGasStationObserver,
    private val content: RemindGasInfoBean,
    private val dialog: NavGasStationDialog
) : Function1<RemindGasInfoBean?, Unit> {

    override fun invoke(dialogContent: RemindGasInfoBean?) {
        if (dialogContent != null) {
            val map = HashMap<String, Any>()
            map["station_id"] = dialogContent.referId
            DialogTracker.trackTap(
                "navigation_shishidaohang",
                "Addpathpoint",
                "bottomFunc",
                map
            )
        }
        // Runs for null input too, so handleGasStationCallback also receives null when the dialog
        // passes no station.
        observer.activity.handleGasStationCallback(dialogContent)
    }
}
