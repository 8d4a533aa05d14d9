package com.mb.lib.shortdistance.nav.util.router.bean

/**
 * 路线点
 */
data class NavPoi(
    var name: String? = null,//名称
    var address: String? = null,//地址
    var type: String? = null,//类型
    var index: Int = 0,//索引
    var lat: Double = 0.0,//纬度
    var lon: Double = 0.0,//经度
    var poiId: String? = null
) {

}
