/*
 * Builds a navigation-activity intent the same way as NavigationSchemeParser, and adds
 * traffic-limit, weight-limit and strategy options read from the URI.
 */
package com.solnorix.phantom.plugin.amap.router.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.gson.Gson
import com.mb.lib.nav.biz.nav.NavigationActivity
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav

class StartNavSchemeParser : PluginSchemeParser() {

    override fun buildIntent(context: Context, uri: Uri): Intent {
        val isResume = uri.getQueryParameter("is_resume")
        val directReturn = uri.getQueryParameter("direct_return")
        val avoidTrafficlimit = uri.getQueryParameter("avoid_trafficlimit")
        val avoidWeightlimit = uri.getQueryParameter("avoid_weightlimit")
        val strategyType = uri.getQueryParameter("strategytype")
        val extraStr = uri.getQueryParameter("extra")

        // Bad extra JSON is printed and replaced by null, so navigation still starts; an absent
        // extra also yields null.
        val extra = try {
            Gson().fromJson(extraStr, ReqStartNav.Extra::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        return NavigationActivity.createIntent(
            context, ReqStartNav(isResume ?: "0").apply {
                this.direct_return = directReturn
                // Each option falls back to 0 when it is absent or not an integer: strategytype=10
                // gives 10 and strategytype=abc gives 0. The query names must match exactly,
                // because getQueryParameter compares names case-sensitively.
                this.avoid_trafficlimit = avoidTrafficlimit?.toIntOrNull() ?: 0
                this.avoid_weightlimit = avoidWeightlimit?.toIntOrNull() ?: 0
                this.strategytype = strategyType?.toIntOrNull() ?: 0
                this.extra = extra
            }
        )
    }
}
