/*
 * A named SilentObserver of Any that ends reportTraceStart's chain.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.network.core.SilentObserver

internal class TraceReportObserver : SilentObserver<Any>()
