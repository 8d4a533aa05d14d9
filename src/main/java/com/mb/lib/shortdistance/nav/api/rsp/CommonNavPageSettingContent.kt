/*
 * Mutable settings record of three nullable strings and a refresh count defaulting to zero.
 */
package com.mb.lib.shortdistance.nav.api.rsp

data class CommonNavPageSettingContent(
    var shortDistanceNav: String? = null,
    var shortDistanceNavShowChoice: String? = null,
    var shortDistanceNavRefreshCount: Int = 0,
    var shortDistanceNavBroadcast: String? =null,
)
