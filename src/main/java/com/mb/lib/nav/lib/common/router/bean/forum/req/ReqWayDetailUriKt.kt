/*
 * Appends a ReqWayDetail's id to a URI string as the id parameter.
 */
package com.mb.lib.nav.lib.common.router.bean.forum.req

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt

fun ReqWayDetail.formatUri(uriStr: String): String {
    return try {
        val uri = Uri.parse(uriStr)
        val builder = uri.buildUpon()
        builder.appendExt("id", id)
        builder.build().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        uriStr
    }
}
