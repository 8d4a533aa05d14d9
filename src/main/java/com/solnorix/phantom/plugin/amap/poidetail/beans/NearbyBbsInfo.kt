/*
 * Mutable holder for a nullable total, a next-page flag and NearbyBbsInfoBean entries.
 */
package com.solnorix.phantom.plugin.amap.poidetail.beans

data class NearbyBbsInfo(var total: Int? = 0, var isHaveNext: Boolean? = false, var list: List<NearbyBbsInfoBean>? = null)
