/*
 * Extension forms of ViewHelper's visibility methods that forward the receiver view and the flag
 * unchanged.
 */
package com.mb.lib.nav.lib.base.util.ext

import android.view.View

internal fun View.setVisible(visible: Boolean) {
    ViewHelper.setVisible(this, visible)
}

internal fun View.setVisibleOrInvisible(visible: Boolean) {
    ViewHelper.setVisibleOrInvisible(this, visible)
}
