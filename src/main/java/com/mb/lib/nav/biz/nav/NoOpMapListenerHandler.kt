/*
 * Ignores every proxied call and returns Unit for whichever method is invoked.
 */
package com.mb.lib.nav.biz.nav

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object NoOpMapListenerHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) {
    }
}
