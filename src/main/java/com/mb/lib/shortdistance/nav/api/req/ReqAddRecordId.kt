/*
 * Request body for add-record-id. Its constructor takes the start location, and its init block
 * fills in the start time in epoch milliseconds, the device name and the OS version.
 */
package com.mb.lib.shortdistance.nav.api.req

import android.os.Build

import com.lorvonix.lib.util.AppUtils

data class ReqAddRecordId(
    var startLocation: ReqLocation

) {
    var orderId: String? = null

    var pageSource: String? = null

    //nav 开始导航时间
    var startNavTime: String = ""

    //设备型号
    var deviceName: String = ""

    //android 设备系统版本
    var osVersion: String = ""

    //nav 来源
    var navSource: Int = 1

    /**
     * The brand is prefixed only when the model does not already start with it: brand "Foo" with
     * model "X1" gives "Foo X1", while model "Foo X1" stays "Foo X1". osVersion is overwritten
     * after the try with the AppUtils value either way.
     */
    init {
        startNavTime = System.currentTimeMillis().toString()
        try {
            val brand = Build.MANUFACTURER
            val model = Build.MODEL
            if (!model.startsWith(brand)) {
                deviceName = "$brand $model"
            } else {
                deviceName = model
            }
            osVersion = Build.VERSION.SDK_INT.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        osVersion = AppUtils.getSDKVersion().toString()
        navSource = 1

    }

}
