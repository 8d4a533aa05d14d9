/*
 * Shows a toast through the app context and can cancel the last one shown first.
 */
package com.mb.lib.nav.biz.helper

import com.solnorix.widget.toast.ToastUtil as MBToast
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.utils.AppContext as AppContextHolder
import kotlin.jvm.JvmStatic

object ToastHelper {
    /**
     * This is overwritten on every call, even without cancelling, so only the most recent toast
     * can be cancelled.
     */
    private var lastToast: MBToast? = null

    @JvmStatic
    fun showToast(msg: String, cancelPrevious: Boolean = false) {
        AppMethodBeat.i(514717)
        if (cancelPrevious) lastToast?.cancel()
        val toast = MBToast.make(AppContextHolder.getContext(), msg, 1)
        toast.show()
        lastToast = toast
        AppMethodBeat.o(514717)
    }
}
