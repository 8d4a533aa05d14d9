/*
 * Builds a navigation-end route Uri by adding the JumpNaviEnd fields as query parameters to a base
 * Uri string.
 */
package com.mb.lib.shortdistance.nav.util.router.bean

import android.net.Uri
import com.mb.lib.shortdistance.nav.util.ext.appendParam
import com.tencent.matrix.trace.core.AppMethodBeat

fun JumpNaviEnd.toNaviEndUri(uriStr: String): Uri? {
    AppMethodBeat.i(502726)
    return try {
        val uri = Uri.parse(uriStr).buildUpon().apply {
            appendQueryParameter("nid", nid)
            appendQueryParameter("orderId", orderId)
            appendParam("startPOI", startPOI)
            appendParam("endPOI", endPOI)
            appendParam("naviInfo", naviInfo)
        }.build()
        uri
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        AppMethodBeat.o(502726)
    }
}
