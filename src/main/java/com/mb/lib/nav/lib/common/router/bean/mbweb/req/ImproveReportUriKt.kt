package com.mb.lib.nav.lib.common.router.bean.mbweb.req

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt

/**
 * Appends the report's fields as query parameters to [uriStr]; returns [uriStr] unchanged on failure.
 */
fun ReqImproveReport.formatUri(uriStr: String): String {
    return try {
        val builder: Uri.Builder = Uri.parse(uriStr).buildUpon()
        builder.appendExt("theme", theme)
        builder.appendExt("bizName", bizName)
        builder.appendExt("nid", nid)
        builder.appendExt("cacheKey", cacheKey)
        builder.build().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        uriStr
    }
}
