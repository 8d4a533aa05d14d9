/*
 * Request body for a location upload carrying remaining-route and accumulated-drive figures,
 * linked to the previous upload through nid.
 */
package com.mb.lib.shortdistance.nav.api.req

/**
 * An instance built with no arguments has zero counts and no location.
 */
data class ReqUploadLocation(
        /**
         * 前一次生成的记录id
         */
        var nid: String? = null,
        /**
         * 到下一个导航点寻站距离、预估时间、红绿灯个数
         */
        var remainRouteDistance: Int = 0,
        var remainRouteTime: Int = 0,
        var remainLightNumber: Int = 0,
        /**
         * 累计行驶距离、累计行驶时间
         */
        var routeDriveDistance: Int = 0,
        var routeDriveTime: Int = 0,
        /**
         * 位置信息
         */
        var location: ReqLocation? = null
)
