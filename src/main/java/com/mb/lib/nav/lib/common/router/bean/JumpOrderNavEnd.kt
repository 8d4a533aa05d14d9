/*
 * Appends mileage, duration and, when present, the URL-encoded order id and a JSON list of track
 * beans to a router URI string by plain concatenation. If encoding throws, the trace is printed
 * and the string built so far is returned.
 */
package com.mb.lib.nav.lib.common.router.bean

import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import java.net.URLEncoder

data class JumpOrderNavEnd(
        /**
         * 里程，非必填
         */
        var mileage: Float = 0f,
        /**
         * 时长，非必填
         */
        var duration: Long = 0L,
        /**
         * 订单Id
         */
        val orderId: String? = null,
        var getTrackBeans: List<GetTrackBeanV2>? = null
) {
    fun formatUri(uriStr: String): String {
        var uriStr = uriStr
        try {
            uriStr += "&mileage=$mileage"
            uriStr += "&duration=$duration"
            if (orderId != null && orderId.isNotEmpty()) {
                uriStr += "&orderId=" + URLEncoder.encode(orderId, "utf-8")
            }
            if (getTrackBeans != null && !getTrackBeans!!.isEmpty()) {
                uriStr += "&extra=" + URLEncoder.encode(JsonUtils2.toJson(getTrackBeans), "utf-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uriStr
    }
}
