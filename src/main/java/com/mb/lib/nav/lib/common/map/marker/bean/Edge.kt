/*
 * Holds four float insets (top, bottom, left and right), each defaulting to zero.
 */
package com.mb.lib.nav.lib.common.map.marker.bean

data class Edge(
    var top: Float = 0f,
    var bottom: Float = 0f,
    var left: Float = 0f,
    var right: Float = 0f
)
