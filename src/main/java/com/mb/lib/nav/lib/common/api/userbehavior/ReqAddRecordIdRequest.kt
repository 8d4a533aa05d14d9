/*
 * Builds a navigation record request from start and end locations, and at construction records the
 * creation time in milliseconds, a device name and the OS version.
 */
package com.mb.lib.nav.lib.common.api.userbehavior

import com.lorvonix.lib.util.AppUtils

data class ReqAddRecordIdRequest(var startLocation: ReqLocation,
                                 var endLocation: ReqLocation,
                                 var pageSource: String = "",
                                 var orderId: String? = null ) {
    // 1：长途 4：匹配区间 5：同城途经点
    var navSource = 0
    var startNavTime = ""
    var deviceName: String = ""
    var osVersion: String = ""

    init {
        startNavTime = System.currentTimeMillis().toString()
        try {
            val manufacturer = android.os.Build.MANUFACTURER
            val model = android.os.Build.MODEL
            // Avoids repeating the maker: maker "X" with model "X 10" gives "X 10", while model
            // "A1" gives "X A1".
            deviceName = if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }

            osVersion = android.os.Build.VERSION.SDK_INT.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after the try block, so this value replaces the one set there.
        osVersion = AppUtils.getSDKVersion().toString()
    }

}
