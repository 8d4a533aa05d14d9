/*
 * Reads and writes navigation preferences through NaviSettingStore. It also turns them into a
 * route strategy code and a readable label. Both derivations take an optional settings object and
 * load the stored one when it is null, so callers can work with settings that are not yet saved.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.manager.NaviSettingStore
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData

object NavSettingHelper {


    fun getSettingData(): MBNaviSettingData {
        return NaviSettingStore.getNaviSetting()

    }

    fun setSettingData(data: MBNaviSettingData) {
        NaviSettingStore.setNaviSetting(data)

    }

    fun convertStrategy(data: MBNaviSettingData? = null): Int {
        val settingData = data ?: NavSettingHelper.getSettingData()
        // Flag order matters here: strategyConvert receives avoid-congestion, no-highway,
        // avoid-charge, then highway, which differs from the order the description uses.
        return MapFacade.getMBAMapNav().strategyConvert(
            settingData.isAvoidCongestion,
            settingData.isNoHighWay,
            settingData.isAvoidCharge,
            settingData.isHightWay,
        )

    }

    fun getSettingDescription(data: MBNaviSettingData? = null): String {
        val settingData = data ?: NavSettingHelper.getSettingData()
        // Labels are joined in a fixed order: congestion, charges, no-highway, highway. For
        // example, avoid-congestion plus no-highway gives those two labels separated by a single
        // '|', with none leading.
        val sb = StringBuilder()
        if (settingData.isAvoidCongestion) {
            sb.append(ResUtils.getString(R.string.nav_comm_btn_avoid_congestion))
        }
        if (settingData.isAvoidCharge) {
            if (sb.isNotEmpty()) {
                sb.append("|")
                sb.append(ResUtils.getString(R.string.nav_comm_btn_avoid_chagges))
            } else {
                sb.append(ResUtils.getString(R.string.nav_comm_btn_avoid_chagges))
            }
        }
        if (settingData.isNoHighWay) {
            if (sb.isNotEmpty()) {
                sb.append("|")
                sb.append(ResUtils.getString(R.string.nav_comm_btn_no_highway))
            } else {
                sb.append(ResUtils.getString(R.string.nav_comm_btn_no_highway))
            }
        }
        if (settingData.isHightWay) {
            if (sb.isNotEmpty()) {
                sb.append("|")
                sb.append(ResUtils.getString(R.string.nav_comm_btn_highway))
            } else {
                sb.append(ResUtils.getString(R.string.nav_comm_btn_highway))
            }
        }

        // Empty when no flag is set.
        return sb.toString()
    }
}
