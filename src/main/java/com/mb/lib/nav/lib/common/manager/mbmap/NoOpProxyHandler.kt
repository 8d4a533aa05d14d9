/*
 * Handles every proxied method call by doing nothing, ignoring the method and its arguments.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object NoOpProxyHandler : InvocationHandler {
    override fun invoke(
        proxy: Any?,
        method: Method?,
        args: Array<out Any>?
    ) {


    }
}
