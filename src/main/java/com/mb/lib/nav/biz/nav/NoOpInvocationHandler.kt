package com.mb.lib.nav.biz.nav

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Ignores every call and returns Unit, except hashCode, equals and toString. Serves as the fallback handler behind proxied listeners.
 */
object NoOpInvocationHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        return when (method?.name) {
            "hashCode" -> if (args.isNullOrEmpty()) System.identityHashCode(proxy) else Unit
            "equals" -> if (args != null && args.size == 1) proxy === args[0] else Unit
            "toString" -> if (args.isNullOrEmpty()) proxy?.javaClass?.name + "@" + Integer.toHexString(System.identityHashCode(proxy)) else Unit
            else -> Unit
        }
    }
}
