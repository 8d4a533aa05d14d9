/*
 * Holds the display state of one function entry. Text, imgResId and type must be given; the other
 * fields default to visible, not selected and no red dot.
 */
package com.mb.lib.nav.lib.common.widget.map.func

import com.mb.lib.nav.lib.common.R

data class FuncViewItemBean(
    var visible: Boolean = true,
    var text: String,
    var textColor: Int = R.color.color_33,
    var imgResId: Int,
    var showRed: Boolean = false,
    var type: Int,
    var selected: Boolean = false,
    var showLoading: Boolean = false,
    var clicked: Boolean = false,
)
