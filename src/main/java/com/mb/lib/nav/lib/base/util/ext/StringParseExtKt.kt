@file:JvmName("StringParseExtKt")

package com.mb.lib.nav.lib.base.util.ext

/**
 * 尝试将字符串转换成 Double 类型，若无法转换，则返回 0.0。
 *
 * @return 转换后的 Double 数值，若空字符串或非法数字，则返回 0.0。
 */
internal fun String.parseDoubleSafe(): Double {
    return StringParseImpl.parseDoubleSafe(this)
}

/**
 * 尝试将字符串转换成 Int 类型，若无法转换，则返回 0。
 *
 * @return 转换后的 Int 数值，若字符串 NaN、空字符串或非法数字，则返回 0。
 */
internal fun String.parseIntSafe(): Int {
    // "1.5" and values outside the Int range also give 0, not a truncated value.
    return StringParseImpl.parseIntSafe(this)
}
