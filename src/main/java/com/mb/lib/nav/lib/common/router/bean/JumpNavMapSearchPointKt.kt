/*
 * Converts a Point into a JumpNavMapSearchPoint carrying the caller's type string.
 */
package com.mb.lib.nav.lib.common.router.bean

import com.mb.lib.nav.lib.common.bean.Point

fun Point.toJumpNavMapSearchPoint(type: String): JumpNavMapSearchPoint {
    // Longitude is passed first and latitude second; a missing latlng yields 0.0 for both.
    return JumpNavMapSearchPoint(
        latlng?.longitude ?: 0.0,
        latlng?.latitude ?: 0.0,
        type
    )
}
