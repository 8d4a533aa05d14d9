/*
 * Holds a location upload with remaining and planned route figures; every field defaults to null
 * or zero, and location nests a ReqLocation.
 */
package com.mb.lib.nav.lib.common.api.userbehavior

data class ReqUploadLocation(
        var nid: String?=null,
        var remainRouteDistance: Int = 0,//剩余总路程
        var remainRouteTime: Int = 0,//剩余时间
        var remainLightNumber: Int = 0,//剩余路口总数
        var routeDriveDistance: Int = 0,//预计行驶距离
        var routeDriveTime: Int = 0,//预计行驶时间
        var location: ReqLocation? = null
)
