package com.solnorix.phantom.plugin.amap.navigation

import com.mb.lib.nav.lib.base.storage.NavStorage
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager

// "1" when the last manual navigation exit lies within the configured number of minutes
fun NavigationPresenter.trackNextNavByMin(): String {
    val navManualExitTime =
        NavStorage.getStorage("default").get("nav_manual_exit_time", String::class.java)
    // A missing or non-numeric stored timestamp yields "0".
    navManualExitTime?.toLongOrNull()?.let {
        // Whole minutes, truncated. For example, 150000 ms gives 2, tracked when the limit is at
        // least 2.
        return if ((System.currentTimeMillis() - it) / 1000 / 60 <= MbMapManager.getPgcSetting()
                .manualExitNaviTrackTime
        ) {
            "1"
        } else {
            "0"
        }
    }
    return "0"
}
