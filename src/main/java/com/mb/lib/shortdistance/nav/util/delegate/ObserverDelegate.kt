package com.mb.lib.shortdistance.nav.util.delegate

import com.mb.lib.shortdistance.nav.util.proxy.ProxyHolder
import java.lang.reflect.Proxy

/**
 * An implementation of the interface T whose every call does nothing, for `by proxy()` delegation
 * of the callbacks a class does not override.
 */
inline fun <reified T : Any> proxy(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java), ProxyHolder.NoOpInvocationHandler
) as T
