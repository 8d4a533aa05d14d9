/*
 * Builds a POI search result URI by parsing the given string with Android's Uri builder and adding
 * the search key, type filter and coordinates as query parameters through appendExt.
 */
package com.mb.lib.nav.lib.common.router.bean

import android.net.Uri
import com.mb.lib.nav.lib.base.util.ext.appendExt

data class JumpPoiSearchResultList(
    //searchKey	搜索关键词，string，非必填
    var searchKey: String? = null,
    //poiSearchTypes	poi筛选条件，string，非必填
    var poiSearchTypes: String? = null,
    //latitude	纬度,double
    var latitude: Double= 0.0,
    //longitude	经度，double
    var longitude: Double= 0.0
) {
    fun formatUri(uriStr: String): String {
        try {
            val uri = Uri.parse(uriStr).buildUpon()
            uri.appendExt("searchKey", searchKey)
            uri.appendExt("poiSearchTypes", poiSearchTypes)
            uri.appendExt("latitude", latitude)
            uri.appendExt("longitude", longitude)
            return uri.build().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is reached only when parsing or building throws, so the caller gets back its
        // original string.
        return uriStr
    }
}
