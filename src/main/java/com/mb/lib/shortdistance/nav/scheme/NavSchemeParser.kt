/*
 * Turns a navigation deep link into an Intent. It reads the query parameters, parses the optional
 * endPoi JSON into a NavPoi and fills a ReqStartNav, using defaults for missing values. Then it
 * picks the target screen from is_resume. A value of "1" goes straight to CommonNavigationActivity
 * with the request object. Any other value goes to ShortNavTransActivity with the request
 * serialized to JSON. Both intents pass through IntentAdapter.replacePackageName.
 */
package com.mb.lib.shortdistance.nav.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.CommonNavigationActivity
import com.mb.lib.shortdistance.nav.ui.ShortNavTransActivity
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2
import com.mb.lib.shortdistance.nav.util.router.bean.NavPoi
import com.mb.lib.shortdistance.router.nav.req.ReqStartNav
import com.lorvonix.lib.scheme.SchemeParser
import java.net.URLDecoder

class NavSchemeParser:SchemeParser {
    /**
     * These are the exact query keys read from the link, and getQueryParameter matches them
     * case-sensitively.
     */
    private val resumeParam: String = "is_resume"
    private val routeGroupTagParam: String = "routeGroupTag"
    private val routeUidParam: String = "routeUID"
    private val sourceParam: String = "source"
    private val poiIdParam: String = "poiId"
    private val endPoiParam: String = "endPoi"
    private val navFunctionTypeParam: String = "navFunctionType"


    override fun parse(context: Context, uri: Uri): Intent {
        val is_resume = uri.getQueryParameter(resumeParam)
        val routeGroupTag = uri.getQueryParameter(routeGroupTagParam)
        val routeUID = uri.getQueryParameter(routeUidParam)
        val source = uri.getQueryParameter(sourceParam)
        val poiId = uri.getQueryParameter(poiIdParam)
        val endPoi = uri.getQueryParameter(endPoiParam)
        val navFunctionType = uri.getQueryParameter(navFunctionTypeParam)

        var navPoi: NavPoi?=null
        // If the JSON is malformed, the error is printed and navPoi stays null, so the request has
        // no end point.
        endPoi?.let {
            URLDecoder.decode(it,"utf-8")?.apply {
                try {
                    navPoi =Gson().fromJson(this,NavPoi::class.java)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        val startNavReq = ReqStartNav().apply {
            // Missing values become "0", "" or 1, and a non-numeric navFunctionType such as "abc"
            // also falls back to 1.
            this.is_resume = is_resume ?: "0"
            this.poiId = poiId
            this.routeGroupTag = routeGroupTag?:""
            this.routeUID = routeUID?:""
            // This later assignment wins over the one above, so poiId is "" rather than null.
            this.poiId = poiId?:""
            this.endPoi = navPoi
            this.source = source
            this.navFunctionType = navFunctionType?.toIntOrNull()?:1
        }
        // This compares the raw query value, not the defaulted one, so only the exact string "1"
        // resumes; a missing value or "true" goes to the transition screen.
        return if (is_resume == "1") {
           IntentAdapter.replacePackageName(
                CommonNavigationActivity.createIntent(
                    context,
                    startNavReq
                )
            )
        } else {
            IntentAdapter.replacePackageName( ShortNavTransActivity.createReqIntent(context,
                JsonUtil2.toJson(startNavReq)))
        }

    }

}
