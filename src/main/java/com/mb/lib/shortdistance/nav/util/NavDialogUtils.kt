/*
 * One static helper, callable from Java without the object instance, which hands the text to
 * ToastUtil with the caller's context.
 */
package com.mb.lib.shortdistance.nav.util

import android.content.Context
import com.solnorix.widget.toast.ToastUtil

/**
 * Short notices of the order navigation page.
 */
object NavDialogUtils {
    /** Shows the tip briefly over the page. */
    @JvmStatic
    fun showTip(context: Context, tip: String) {
        ToastUtil.showToast(context, tip)
    }
}
