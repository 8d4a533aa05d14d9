/*
 * Holds one map point for the router: its coordinates, an optional name, a point-type code, a
 * full-name flag and a marker label.
 */
package com.mb.lib.nav.lib.common.router.bean

data class JumpPointBean(
    /**
     * 纬度，double
     */
    var lat: Double = 0.0,
    /**
     * 经度，double
     */
    var lon: Double = 0.0,
    /**
     * 地址名称，非必填
     */
    var name: String? ="",
    /**
     * 0-途径点，1-装货点（起点），2-卸货点（终点）
     */
    var type: Int = 0,
    /**
     * 0-地址名称非全称，1-地址名称全称
     * */
    var nameIsFull: Int = 0,
    /**
     * 覆盖物名称
     */
    var markerName: String? = ""
)
