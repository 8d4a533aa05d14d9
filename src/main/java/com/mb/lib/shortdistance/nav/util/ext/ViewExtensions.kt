/*
 * Extension functions that forward dp conversion, selected-state text styling and visibility to
 * the internal ViewHelper.
 */
package com.mb.lib.shortdistance.nav.util.ext

import android.view.View
import android.widget.TextView

fun View.dp2px(dpValue: Float): Float {
    return ViewHelper.run { dp2px(dpValue) }
}

fun View.dp2pxInt(dpValue: Float): Int {
    return ViewHelper.run { dp2pxInt(dpValue) }
}

/**
 * The nullable TextView receiver allows calls on a null view, which ViewHelper then ignores.
 */
fun TextView?.setTextStyle(selected: Boolean, isDefaultMapType: Boolean = false) {
    ViewHelper.setTextStyle(this, selected, isDefaultMapType)
}

fun TextView?.setTextColor(selected: Boolean, isDefaultMapType: Boolean = false) {
    ViewHelper.setTextColor(this, selected, isDefaultMapType)
}

fun View?.setVisible(isVisible: Boolean) {
    ViewHelper.setVisible(this, isVisible)
}
