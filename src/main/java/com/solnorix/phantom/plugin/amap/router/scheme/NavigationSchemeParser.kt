/*
 * Builds a navigation-activity intent from is_resume, direct_return and a JSON extra taken from
 * the URI.
 */
package com.solnorix.phantom.plugin.amap.router.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.gson.Gson
import com.mb.lib.nav.biz.nav.NavigationActivity
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav

class NavigationSchemeParser : PluginSchemeParser() {

    override fun buildIntent(context: Context, uri: Uri): Intent {
        val isResume = uri.getQueryParameter("is_resume")
        val directReturn = uri.getQueryParameter("direct_return")
        val extraStr = uri.getQueryParameter("extra")

        // Malformed extra JSON is printed and dropped rather than failing the route. A missing
        // extra also ends as null, since Gson returns null for null input.
        val extra = try {
            Gson().fromJson(extraStr, ReqStartNav.Extra::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return NavigationActivity.createIntent(
            context, ReqStartNav(isResume ?: "0").apply {
                this.direct_return = directReturn
                this.extra = extra
            }
        )
    }
}
