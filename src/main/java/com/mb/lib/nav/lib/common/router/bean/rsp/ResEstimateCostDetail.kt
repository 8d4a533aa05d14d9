/*
 * Holds two nullable string flags, both null unless set.
 */
package com.mb.lib.nav.lib.common.router.bean.rsp

data class ResEstimateCostDetail(
    var VehicleChangeFlag: String? = null,
    var estimateChangeFlag: String? = null,
)
