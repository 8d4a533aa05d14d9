/*
 * Turns a JumpNaviModify into a route Uri by adding its requisitionId and scene as query
 * parameters to the given base string, and returns null if building throws.
 */
package com.mb.lib.shortdistance.nav.util.router.bean

import android.net.Uri
import com.tencent.matrix.trace.core.AppMethodBeat

fun JumpNaviModify.toNaviModifyUri(uriStr: String): Uri? {
    AppMethodBeat.i(502820)
    return try {
        val uri = Uri.parse(uriStr).buildUpon().apply {
            appendQueryParameter("requisitionId", requisitionId)
            appendQueryParameter("scene", scene)
        }.build()
        uri
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        AppMethodBeat.o(502820)
    }
}
