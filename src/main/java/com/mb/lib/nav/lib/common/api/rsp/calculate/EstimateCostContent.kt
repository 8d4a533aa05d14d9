/*
 * Holds the cost estimates list and a nullable flag for oil price changes, defaulting to false.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

data class EstimateCostContent(
    /**
     * 预估费用
     */
    var estimatedCost: List<EstimateCost>? = null,

    /**
     * 油价是否已变化
     */
    var oilHasChanged : Boolean? = false,

)
