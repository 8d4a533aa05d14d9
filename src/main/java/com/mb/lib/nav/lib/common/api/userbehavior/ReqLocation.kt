/*
 * Holds one position fix; every field has a default, so it can be built with no arguments.
 */
package com.mb.lib.nav.lib.common.api.userbehavior

data class ReqLocation(
    var point:String = "", //点串 经纬度,逗号分隔
    var direction:Float = 0f,
    var speed:Float = 0f,//GPS速度
    var positionTime:Long = 0,//时间戳 当前位置信息取得时间
    var poiId:String = "",
    var poiName:String = "",
    var poiAdress:String = ""
)
