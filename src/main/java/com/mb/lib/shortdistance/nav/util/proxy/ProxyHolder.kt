/*
 * Holds one shared InvocationHandler whose invoke ignores the proxy, method and arguments.
 */
package com.mb.lib.shortdistance.nav.util.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProxyHolder {
    // Invocation handler that ignores every call
    object NoOpInvocationHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {}
    }
}
