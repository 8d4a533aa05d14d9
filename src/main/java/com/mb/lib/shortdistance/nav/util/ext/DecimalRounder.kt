package com.mb.lib.shortdistance.nav.util.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数字精确到小数点后几位
 * @param value 测量值
 * @param scale 精确的位数（如0.00保留小数点后2位）
 * @param roundingMode 精确方式
 * @return Double  结果
 */
internal object DecimalRounder {

    fun round(value: Double, scale: Int, roundingMode: RoundingMode): Double {
        var result: Double
        try {
            // valueOf starts from the double's printed form, so 0.1 stays 0.1.
            val decimal = BigDecimal.valueOf(value)
            result = decimal.setScale(scale, roundingMode).toDouble()
        } catch (e: Exception) {
            // Reached on NaN or infinity, or when UNNECESSARY would need rounding.
            result = 0.0
            e.printStackTrace()
        }
        return result
    }
}
