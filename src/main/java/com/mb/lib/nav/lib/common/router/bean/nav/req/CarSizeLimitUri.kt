/*
 * Adds the request's extra field to a route URI string through appendExt, and returns the input
 * string unchanged if building the URI throws.
 */
package com.mb.lib.nav.lib.common.router.bean.nav.req

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt
import com.tencent.matrix.trace.core.AppMethodBeat

fun ReqRouteCarSizeLimitList.formatCarSizeLimitUri(uriStr: String): String {
    AppMethodBeat.i(515476)
    try {
        val uri = Uri.parse(uriStr)
        uri.buildUpon().apply {
            appendExt("extra", extra)
        }.build().toString().let {
            // Each exit path closes the AppMethodBeat trace that was opened with the same id.
            AppMethodBeat.o(515476)
            return it
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    AppMethodBeat.o(515476)
    return uriStr
}
