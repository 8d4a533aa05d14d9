/*
 * Mutable holder of four integer margins, each defaulting to zero.
 */
package com.mb.lib.nav.lib.common.bean.dialog

data class MarginParams(
    var left: Int = 0,
    var right: Int = 0,
    var top: Int = 0,
    var bottom: Int = 0
)
