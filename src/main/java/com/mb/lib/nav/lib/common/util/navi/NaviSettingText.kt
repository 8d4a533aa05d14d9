/*
 * Turns a nullable route-preference object into readable text made from localized button labels,
 * in two formats. describeSettings joins the enabled flags in the order highway, no-highway,
 * avoid-charge, avoid-congestion, separated by a full-width comma, and returns the builder itself.
 * describeSettingsPipe walks the flags in the reverse order, joins them with "|" and returns a
 * String. Each method wraps its body in AppMethodBeat.i/o calls with its own id, and the early
 * null return also makes the exit call.
 */
package com.mb.lib.nav.lib.common.util.navi

import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData

object NaviSettingText {

    /**
     * 获取偏好设置的描述
     */
    fun describeSettings(set: MBNaviSettingData?): StringBuilder? {
        AppMethodBeat.i(515202)
        // A null input gives null here, while describeSettingsPipe gives "" for the same input.
        // Callers must handle both forms.
        if (set == null) {
            AppMethodBeat.o(515202)
            return null
        }
        val sb = StringBuilder("")

        if (set.isHightWay) {
            sb.append(ResUtils.getString(R.string.nav_comm_btn_highway))
        }

        if (set.isNoHighWay) {
            // The separator goes in only when a label is already present, so the text never starts
            // with a comma. For example, if only isNoHighWay and isAvoidCharge are set, the result
            // is "<no-highway>，<avoid-charge>".
            if (sb.isNotEmpty()) {
                sb.append("，")
            }
            sb.append(ResUtils.getString(R.string.nav_comm_btn_no_highway))
        }

        if (set.isAvoidCharge) {
            if (sb.isNotEmpty()) {
                sb.append("，")
            }
            sb.append(ResUtils.getString(R.string.nav_comm_btn_avoid_chagges))
        }

        if (set.isAvoidCongestion) {
            if (sb.isNotEmpty()) {
                sb.append("，")
            }
            sb.append(ResUtils.getString(R.string.nav_comm_btn_avoid_congestion))
        }
        AppMethodBeat.o(515202)
        return sb
    }

    fun describeSettingsPipe(set: MBNaviSettingData?): String {
        AppMethodBeat.i(515203)
        if (set == null) {
            AppMethodBeat.o(515203)
            return ""
        }
        val sb = StringBuilder("")

        // Avoid-congestion comes first in this format, so with every flag set the result is
        // "<avoid-congestion>|<avoid-charge>|<no-highway>|<highway>".
        if (set.isAvoidCongestion) {
            sb.append(ResUtils.getString(R.string.nav_comm_btn_avoid_congestion))
        }

        if (set.isAvoidCharge) {
            if (sb.isNotEmpty()) {
                sb.append("|")
                sb.append(ResUtils.getString(R.string.nav_comm_btn_avoid_chagges))
            } else {
                sb.append(ResUtils.getString(R.string.nav_comm_btn_avoid_chagges))
            }
        }

        if (set.isNoHighWay) {
            if (sb.isNotEmpty()) {
                sb.append("|")
                sb.append(ResUtils.getString(R.string.nav_comm_btn_no_highway))
            } else {
                sb.append(ResUtils.getString(R.string.nav_comm_btn_no_highway))
            }
        }

        if (set.isHightWay) {
            if (sb.isNotEmpty()) {
                sb.append("|")
                sb.append(ResUtils.getString(R.string.nav_comm_btn_highway))
            } else {
                sb.append(ResUtils.getString(R.string.nav_comm_btn_highway))
            }
        }

        // apply runs the trace exit after toString and returns the string unchanged.
        return sb.toString().apply {
            AppMethodBeat.o(515203)
        }
    }
}
