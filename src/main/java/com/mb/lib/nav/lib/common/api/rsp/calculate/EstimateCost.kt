package com.mb.lib.nav.lib.common.api.rsp.calculate

/**
 * @fun 预估费用model
 */
data class EstimateCost(
    /**
     * 距离
     */
    var kilometers: String? = null,

    /**
     * 高速里程
     */
    var highWayDistance: String? = null,

    /**
     * 高速费用
     */
    var highWayFee: String? = null,

    /**
     * 高速费用描述
     */
    var highWayFeeDescription: String? = null,

    /**
     * 总额
     */
    var totalFee: String? = null,

    /**
     * 总额描述
     */
    var totalFeeDescription: String? = null,
    /**
     * 燃油费
     */
    var oilFee: String? = null,

    /**
     * 燃油费描述
     */
    var oilFeeDescription: String? = null,

    /**
     * 其他费用
     */
    var otherFee: String? = null,

    /**
     * 其他费用描述
     */
    var otherFeeDescription: String? = null,

    /**
     * 路线名称
     */
    var lineTitle: String? = null,

    /**
     * 单公里燃油费
     */
    var singleKmOilCost: Double = 0.0,
    /**
     * 单公里其他费用
     */
    var singleKmOtherCost : Double = 0.0,

    /**
     * 预估费用明细提示
     */
    var costEstimateDetailTip: String? = null,

)
