package com.mb.lib.nav.lib.common.api.rsp.calculate

/**
 * @fun 疫情提示
 */
data class EpidemicInfo (
    /**
     * 疫情提示标题
     */
    var epidemicTitle: String? = null,

    /**
     * 疫情提示图片
     */
    var epidemicImage: String? = null,

    /**
     * 疫情提示详细地址
     */
    var epidemicLink: String? = null,

    /**
     * 疫情提示类型
     */
    var epidemicType: Int = 0,
)
