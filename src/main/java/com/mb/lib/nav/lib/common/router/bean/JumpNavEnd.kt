/*
 * Carries end-of-navigation data and appends its non-empty fields, UTF-8 URL-encoded, as extra
 * query parameters to a given uri string; the nested JumpNavEndBean goes as JSON under extra. Each
 * parameter starts with &, so formatUri expects the uri to already have a query part.
 */
package com.mb.lib.nav.lib.common.router.bean

import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import java.net.URLEncoder

/**
 *
 *@Description:         导航结束数据，以参数形式拼接到跳转 uri 上
 */
data class JumpNavEnd(var jumpUrl: String? = null,
                      var buttonTitle: String? = null,
                      var npsJumpUrl: String? = null,
                      var jumpNavEndBean: JumpNavEndBean? = null) {

    fun formatUri(uriStr: String): String {
        var uri = uriStr
        try {
            if (!jumpUrl.isNullOrEmpty()) {
                uri += "&jumpUrl=" + URLEncoder.encode(jumpUrl, "utf-8")
            }
            if (!buttonTitle.isNullOrEmpty()) {
                uri += "&buttonTitle=" + URLEncoder.encode(buttonTitle, "utf-8")
            }
            if (jumpNavEndBean != null) {
                uri += "&extra=" + URLEncoder.encode(JsonUtils2.toJson(jumpNavEndBean), "utf-8")
            }
            if (!npsJumpUrl.isNullOrEmpty()) {
                uri += "&npsJumpUrl=" + URLEncoder.encode(npsJumpUrl, "utf-8")
            }
        } catch (e: java.lang.Exception) {
            // Failures are only printed; parameters appended before the failure stay in the
            // returned uri.
            e.printStackTrace()
        }
        return uri
    }
}
