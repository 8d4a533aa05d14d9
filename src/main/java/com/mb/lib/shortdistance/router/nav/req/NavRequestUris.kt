/*
 * Turns a ReqStartNav into query parameters on a base navigation URI, and returns the base string
 * unchanged if building throws.
 */
package com.mb.lib.shortdistance.router.nav.req

import android.net.Uri
import com.mb.lib.shortdistance.nav.util.ext.appendParam

object NavRequestUris {
    fun formatUri(nav: ReqStartNav, uriStr: String): String {
        var uri = uriStr
        try {
            // source and is_resume are always appended, even when source is null; the other fields
            // go through appendParam.
            val uriBuilder = Uri.parse(uri)
                .buildUpon()
                .appendQueryParameter("source", nav.source)
                .appendQueryParameter("is_resume", nav.is_resume)
            uriBuilder.appendParam(key = "poiId", value = nav.poiId)
            uriBuilder.appendParam(key = "routeGroupTag", value = nav.routeGroupTag)
            uriBuilder.appendParam(key = "routeUID", value = nav.routeUID)
            uriBuilder.appendParam(key = "endPoi", value = nav.endPoi)
            uriBuilder.appendParam(key = "navFunctionType", value = nav.navFunctionType)
            uri = uriBuilder.build().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }
}
