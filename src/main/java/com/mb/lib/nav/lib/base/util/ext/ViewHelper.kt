/*
 * Shows or hides a view that may be null, either freeing its layout space (GONE) or keeping it
 * (INVISIBLE).
 */
package com.mb.lib.nav.lib.base.util.ext

import android.view.View

internal object ViewHelper {

    /** A null view is ignored. Hidden uses GONE, so the view takes no layout space. */
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A null view is ignored. Hidden uses INVISIBLE, so the view keeps its layout space. */
    fun setVisibleOrInvisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
