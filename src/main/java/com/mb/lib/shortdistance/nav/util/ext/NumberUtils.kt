package com.mb.lib.shortdistance.nav.util.ext

import java.math.RoundingMode

/**
 * 数字相关工具类
 */
object NumberUtils {

    /**
     * 精确到小数点后几位
     * @param value 测量值
     * @param scale 精确的位数（如0.00保留小数点后2位）
     * @param roundingMode 精确方式（默认直接舍去）
     * @return Double
     */
    @JvmStatic
    fun round(value: Double, scale: Int, roundingMode: RoundingMode = RoundingMode.DOWN): Double {
        // DOWN truncates toward zero, so 2.789 at scale 2 gives 2.78 and -2.789 gives -2.78.
        return DecimalRounder.round(value, scale, roundingMode)
    }
}
