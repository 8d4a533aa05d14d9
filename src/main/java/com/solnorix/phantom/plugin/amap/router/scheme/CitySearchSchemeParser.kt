/*
 * Turns a city-search URI into a call to another route, repacking its query parameters as one JSON
 * payload.
 */
package com.solnorix.phantom.plugin.amap.router.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.gson.JsonObject
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtil
import com.lorvonix.lib.scheme.Router

class CitySearchSchemeParser : PluginSchemeParser() {

    override fun buildIntent(context: Context, uri: Uri): Intent {
        val addressJson = uri.getQueryParameter("address")
        val traceId = uri.getQueryParameter("traceId")
        val invoiceType = uri.getQueryParameter("invoiceType")
        val newAddressSwitch = uri.getQueryParameter("newAddressSwitch")
        val type = uri.getQueryParameter("type")

        // A missing traceId becomes an empty string. Each numeric field falls back to 0 when it is
        // absent or not an integer, so invoiceType=2 gives 2 and invoiceType=abc gives 0. The
        // address is added only when it is present and non-empty.
        val json = JsonObject().apply {
            addProperty("from", "11")
            addProperty("traceId", traceId.orEmpty())
            addProperty("invoiceType", invoiceType.orEmpty().toIntOrNull() ?: 0)
            addProperty("type", type.orEmpty().toIntOrNull() ?: 0)
            addProperty("newAddressSwitch", newAddressSwitch.orEmpty().toIntOrNull() ?: 0)
            if (!addressJson.isNullOrEmpty()) {
                add("address", JsonUtil.fromJson(addressJson, JsonObject::class.java))
            }
        }
        // The whole JSON is percent-encoded into the data parameter. The returned intent still
        // passes through the component rewrite in PluginSchemeParser.parse.
        return Router.route(context, Uri.parse("ymm://rn.global-business/citysearch?data=${Uri.encode(json.toString())}"))
    }
}
