package com.mb.lib.nav.lib.base.util.ext

internal object StringParseImpl {

    /**
     * 尝试将字符串转换成 Int 类型，若无法转换，则返回 0。
     *
     * @param target 字符串值。
     * @return 转换后的 Int 数值，若字符串不能转换为 Int 类型，则返回 0。
     */
    fun parseIntSafe(target: String): Int {
        // An overflowing value such as "3000000000" returns 0 rather than clamping.
        return target.toIntOrNull() ?: 0
    }

    /**
     * 尝试将字符串转换成 Double 类型，若无法转换，则返回 0.0。
     *
     * @param target 字符串值。
     * @return 转换后的 Double 数值，若空字符串或非法数字，则返回 0.0。
     */
    fun parseDoubleSafe(target: String): Double {
        // "NaN" and "Infinity" parse to those values, not to 0.0.
        return target.toDoubleOrNull() ?: 0.0
    }
}
