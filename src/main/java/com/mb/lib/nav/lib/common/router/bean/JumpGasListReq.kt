/*
 * Carries a latitude and longitude for the gas and charging list and adds both to a given URI
 * string through appendExt.
 */
package com.mb.lib.nav.lib.common.router.bean

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 加油充电列表参数
 */
data class JumpGasListReq(
        var latitude: Double? = 0.0,
        var longitude: Double? = 0.0

        ) {

    fun formatUri(uriStr: String): String {
        AppMethodBeat.i(515608)
        // If parsing or building throws, the stack trace is printed and the caller gets the
        // original string back unchanged.
        try {
            val uri = Uri.parse(uriStr)
            val newUri = uri.buildUpon()
            newUri.appendExt("latitude", latitude)
            newUri.appendExt("longitude", longitude)
            return newUri.build().toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return uriStr
        } finally {
            AppMethodBeat.o(515608)
        }
    }
}
