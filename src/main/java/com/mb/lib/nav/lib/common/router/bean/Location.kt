/*
 * Describes a route address with coordinates, an optional name and address type, and integer codes
 * defined by the companion constants.
 */
package com.mb.lib.nav.lib.common.router.bean

data class Location(
    var name: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var type: Int = 0, //地址类型状态接口 0：途径点；1：装货点（起点）；2：卸货点（终点）
    var  nameIsFull:Int?=NAME_FULL,
    var addressType: String? = null
) {
    /**
     * 0-地址名称非全称，1-地址名称全称
     * */
    companion object {
        /**
         * These are the values for type. nameIsFull takes NAME_NOT_FULL or NAME_FULL and defaults
         * to 1.
         */
        const val TYPE_VIA_POINT = 0
        const val TYPE_LOADING_POINT = 1
        const val TYPE_DISCHARGE_POINT = 2
        const val NAME_NOT_FULL = 0
        const val NAME_FULL = 1


    }
}
