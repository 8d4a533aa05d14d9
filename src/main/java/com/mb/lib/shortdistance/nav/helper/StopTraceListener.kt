/*
 * Handles the bridge's reply to stopping trace collection by parsing the JSON stored under the key
 * "data". A parse failure is printed and treated as null.
 */
package com.mb.lib.shortdistance.nav.helper

import com.google.gson.Gson
import com.mb.lib.bridge.service.OnInvokeListener
import com.mb.lib.shortdistance.nav.util.bridge.BridgeApp

internal object StopTraceListener : OnInvokeListener {
    override fun onResult(success: Boolean, data: Map<String, String>?) {
        val rsp = data?.get("data")?.let {
            try {
                Gson().fromJson(it, BridgeApp.FalconTrace.StopFalconTraceRsp::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // This is true only for a parsed reply whose code is 0.
        rsp?.code == 0
    }
}
