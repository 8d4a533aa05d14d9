package com.mb.lib.nav.lib.base.util.ext

import java.math.RoundingMode

/**
 * 按指定位数保留小数，出错时返回 0.0
 *
 * @param scale 保留的小数位
 * @param roundingMode 进位模式，默认向下取整，即不进位，小于的数字都舍去
 *
 */
internal fun Double.roundTo(
    scale: Int,
    roundingMode: RoundingMode = RoundingMode.DOWN
): Double {
    // With the DOWN default, 2.789.roundTo(2) gives 2.78 and -2.789 gives -2.78.
    return RoundingImpl.roundTo(this, scale, roundingMode)
}
