/*
 * Adds a ReqWayAsk's fields as query parameters to a given URI string.
 */
package com.mb.lib.nav.lib.common.router.bean.forum.req

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt

fun ReqWayAsk.formatUri(uriStr: String): Uri? {
    // Any exception while parsing or appending is printed and yields null instead of a URI.
    return try {
        val uri = Uri.parse(uriStr)
        val builder = uri.buildUpon()
        builder.appendExt("needlogin", needlogin)
        builder.appendQueryParameter("from", from)
        builder.appendQueryParameter("routeType", routeType)
        builder.appendExt("POIInfo", poiInfo)
        builder.appendExt("extra", extra)
        builder.build()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
