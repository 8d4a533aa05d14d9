/*
 * Pairs an integer type, defaulting to 0, with nullable text content.
 */
package com.mb.lib.shortdistance.nav.bean

data class RouteLabel (
    var type: Int = 0,
    var content: String? = null
)
