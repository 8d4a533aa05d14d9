/*
 * Writes a ReqStartNav onto a navigation URI string as query parameters. is_resume is appended
 * directly and the other fields go through appendExt. If anything throws, the original string is
 * returned.
 */
package com.mb.lib.nav.lib.common.router.bean.nav.req

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt
import com.tencent.matrix.trace.core.AppMethodBeat

fun ReqStartNav.formatNavUri(uriStr: String): String {
    AppMethodBeat.i(517044)
    try {
        val uri = Uri.parse(uriStr)
        uri.buildUpon().apply {
            // is_resume is a non-null String that defaults to "0", so it can go straight to
            // appendQueryParameter.
            appendQueryParameter("is_resume", is_resume)
            appendExt("direct_return", direct_return)
            appendExt("avoid_trafficlimit", avoid_trafficlimit)
            appendExt("avoid_weightlimit", avoid_weightlimit)
            appendExt("strategytype", strategytype)
            appendExt("extra", extra)
        }.build().toString().let {
            AppMethodBeat.o(517044)
            return it
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    AppMethodBeat.o(517044)
    return uriStr
}
