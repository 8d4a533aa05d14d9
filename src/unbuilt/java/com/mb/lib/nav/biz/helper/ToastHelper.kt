package com.mb.lib.nav.biz.helper

import com.mb.lib.ui.toast.MBToast
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.base.AppContextHolder
import kotlin.jvm.JvmStatic

object ToastHelper {
    private var lastToast: MBToast? = null

    @JvmStatic
    fun showToast(msg: String, cancelPrevious: Boolean = false) {
        AppMethodBeat.i(514717)
        // Only the most recent toast is kept, so only that one can be cancelled.
        if (cancelPrevious) lastToast?.cancel()
        val toast = MBToast.make(AppContextHolder.getContext(), msg, 1)
        toast.show()
        lastToast = toast
        AppMethodBeat.o(514717)
    }
}
