/*
 * Two callback extensions build one BridgeData from a code, a reason and a payload, then pass it
 * to onResponse. failure defaults to code -1, and success defaults to code 0 with reason
 * "success".
 */
@file:JvmName("BridgeResponseUtils")

package com.mb.lib.shortdistance.nav.bridge

import com.lorvonix.lib.bridge_core.BridgeData
import com.lorvonix.lib.bridge_core.BridgeDataCallback

fun <T> BridgeDataCallback<T>.failure(code: Int = -1, reason: String? = "", data: T? = null) {
    val resp = BridgeData<T>()
    resp.data = data
    resp.code = code
    // A null reason is sent as an empty string.
    resp.reason = reason ?: ""
    onResponse(resp)
}

fun <T> BridgeDataCallback<T>.success(code: Int = 0, reason: String? = "success", data: T? = null) {
    val resp = BridgeData<T>()
    resp.data = data
    resp.code = code
    resp.reason = reason ?: ""
    onResponse(resp)
}
