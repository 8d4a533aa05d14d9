package com.mb.lib.shortdistance.nav.bean

/**
 * 引导需求数据
 */
data class RequisitionInfo (
    var orderBy: String? = null,
    var loadType: String? = null,
    var cityCode: String? = null,
    var lon: String? = null,
    var lat: String? = null,
    var provinceId:String? = null,
    var districtId:String? = null,
    var detailAddress: String? = null,
    var poiName: String? = null,
    var poiCode: String? = null,
    var contactName: String? = null,
    var mobilePhone: String? = null,
    var operationType: String? = null
)
