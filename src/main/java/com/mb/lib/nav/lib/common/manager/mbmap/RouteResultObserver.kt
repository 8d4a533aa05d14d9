/*
 * A named SilentObserver of Boolean for the route-result upload chains.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.network.core.SilentObserver

internal class RouteResultObserver : SilentObserver<Boolean>()
