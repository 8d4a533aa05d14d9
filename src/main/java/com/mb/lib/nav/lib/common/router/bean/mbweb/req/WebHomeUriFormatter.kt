/*
 * Builds a URI from a base string by adding this request's fields as query values through
 * appendExt on a Uri.Builder. Both functions add needlogin=1 and hide_view=false. If any step
 * throws, the input string is returned unchanged.
 */
package com.mb.lib.nav.lib.common.router.bean.mbweb.req

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt

/**
 * Unlike formatUri, this adds cargoId and transparent=true and leaves out theme.
 */
fun ReqReportHomeWeb.formatUriV2(uriStr: String): String {
    return try {
        val uri = Uri.parse(uriStr)
        val builder = uri.buildUpon()
        builder.appendExt("pageType", pageType)
        builder.appendExt("bizName", bizName)
        builder.appendExt("cacheKey", cacheKey)
        builder.appendExt("needlogin", 1)
        builder.appendExt("hide_view", false)
        builder.appendExt("cargoId", cargoId)
        builder.appendExt("transparent", true)
        builder.build().toString()
    } catch (e: Exception) {
        e.printStackTrace()
        uriStr
    }
}

fun ReqReportHomeWeb.formatUri(uriStr: String): String {
    return try {
        val uri = Uri.parse(uriStr)
        val builder = uri.buildUpon()
        builder.appendExt("theme", theme)
        builder.appendExt("pageType", pageType)
        builder.appendExt("bizName", bizName)
        builder.appendExt("cacheKey", cacheKey)
        builder.appendExt("needlogin", 1)
        builder.appendExt("hide_view", false)
        builder.build().toString()
    } catch (e: Exception) {
        // On any failure the stack trace goes to stderr and the caller gets the original uriStr,
        // so a string is still returned.
        e.printStackTrace()
        uriStr
    }
}
