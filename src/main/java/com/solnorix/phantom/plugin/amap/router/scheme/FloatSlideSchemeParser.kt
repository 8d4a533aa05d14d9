/*
 * Builds the floating slide activity's intent from a POI search URI. The search fields are passed
 * through, and a location is added when both coordinates parse.
 */
package com.solnorix.phantom.plugin.amap.router.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.solnorix.phantom.plugin.amap.navigation.FloatSlideActivity
import com.solnorix.phantom.plugin.amap.navigation.bean.FloatSlideRouteBean
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

class FloatSlideSchemeParser : PluginSchemeParser() {

    override fun buildIntent(context: Context, uri: Uri): Intent {
        val searchKey = uri.getQueryParameter("searchKey")
        val poiSearchTypes = uri.getQueryParameter("poiSearchTypes")
        val latitude = uri.getQueryParameter("latitude")
        val longitude = uri.getQueryParameter("longitude")
        val gdAdcode = uri.getQueryParameter("gdAdcode")

        // A location is made only when both values parse as doubles. With latitude=30.5 and
        // longitude missing, or longitude=abc, the location is null rather than partial.
        val latDouble = latitude?.toDoubleOrNull()
        val lngDouble = longitude?.toDoubleOrNull()
        val mBLatLng = if (latDouble != null && lngDouble != null) {
            MBLatLng(latDouble, lngDouble)
        } else {
            null
        }

        // searchKey, poiSearchTypes and gdAdcode are passed as read, so any of them may be null.
        return FloatSlideActivity.createIntent(
            context,
            FloatSlideRouteBean(
                searchKey,
                poiSearchTypes,
                mBLatLng,
                gdAdcode
            )
        )
    }
}
