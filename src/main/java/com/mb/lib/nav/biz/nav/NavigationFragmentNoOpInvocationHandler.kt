/*
 * Proxy invocation handler that ignores every call. invoke returns Unit for any method and
 * arguments, and the singleton holds no state.
 */
package com.mb.lib.nav.biz.nav

import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 忽略所有方法调用的空实现调用处理器。
 */
object NavigationFragmentNoOpInvocationHandler : InvocationHandler {
    init {
        AppMethodBeat.i(514022)
        AppMethodBeat.o(514022)
    }

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        AppMethodBeat.i(514021)
        val result = Unit
        AppMethodBeat.o(514021)
        return result
    }
}
