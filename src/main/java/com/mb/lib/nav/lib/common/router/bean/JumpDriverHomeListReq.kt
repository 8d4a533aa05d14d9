/*
 * Adds this latitude and longitude to a jump URI as query parameters; if parsing or building the
 * URI throws, the input string comes back unchanged.
 */
package com.mb.lib.nav.lib.common.router.bean

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 能跳回用的宿主参数
 **/
data class JumpDriverHomeListReq(
    /**
     * 纬度
     */
    var latitude: Double? = 0.0,
    /**
     * 经度
     */
    var longitude: Double? = 0.0
) {
    /**
     * 给跳转地址 追加参数
     */
    fun formatUri(uriStr: String): String {
        try {
            // The matching AppMethodBeat.o with the same id runs on whichever return path is
            // taken.
            AppMethodBeat.i(516767)
            val builder = Uri.parse(uriStr).buildUpon()
            builder.appendExt("latitude", latitude)
            builder.appendExt("longitude", longitude)
            return builder.build().toString().apply {
                AppMethodBeat.o(516767)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception above.
        return uriStr.apply {
            AppMethodBeat.o(516767) }
    }
}
