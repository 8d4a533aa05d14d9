/*
 * Holds one route option's tab name, travel figures, costs, light count, id and selected flag.
 */
package com.mb.lib.nav.biz.calculate.bean

data class RoutePathItemBean(var tabName: String? = null, var duration: Int = 0, var distance: Double = 0.0,
                             var toll: Int = 0, var oilCost: Double = 0.0, var lightsCount: Int = 0,
                             var routeId: Int = 0, var select: Boolean = false)
