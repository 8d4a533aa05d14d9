/*
 * Supplies an InvocationHandler whose method calls on a proxy all run an empty body, so the
 * proxied listener methods do nothing.
 */
package com.mb.lib.nav.biz.calculate.ui

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal object NoOpInvocationHandler: InvocationHandler {

    private fun handleNoOp(proxy: Any?, method: Method?, args: Array<out Any?>?) {

    }

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?) {
        handleNoOp(proxy, method, args)
    }
}
