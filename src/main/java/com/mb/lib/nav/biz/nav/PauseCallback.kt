/*
 * Singleton no-argument callback used in onPause. invoke only makes the paired i and o calls and
 * runs invokeEmpty, which has an empty body.
 */
package com.mb.lib.nav.biz.nav

import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * onPause 中使用的空回调
 */
internal object PauseCallback : () -> Unit {
    init {
        AppMethodBeat.i(514890)
        AppMethodBeat.o(514890)
    }

    override fun invoke() {
        AppMethodBeat.i(514889)
        invokeEmpty()
        AppMethodBeat.o(514889)
    }

    private fun invokeEmpty() {
        // intentionally empty
    }
}
