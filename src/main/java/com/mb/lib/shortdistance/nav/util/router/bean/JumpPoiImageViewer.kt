/*
 * Appends a photo list, as URL-encoded JSON, and a start index to the query of a URI string.
 */
package com.mb.lib.shortdistance.nav.util.router.bean

import com.mb.lib.shortdistance.nav.bean.Photo
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2
import java.net.URLEncoder

data class JumpPoiImageViewer(
    var images: List<Photo>? = null,
    var initIndex: Int = 0//初始化index
) {
    fun formatUri(uriStr: String): String {
        var uri = uriStr;
        try {
            // Null or empty images return the URI unchanged, and initIndex is left out too.
            if (images != null && images!!.isNotEmpty()) {
                uri += "&images=" + URLEncoder.encode(JsonUtil2.toJson(images), "utf-8")
                uri += "&initIndex=" + initIndex
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }
}
