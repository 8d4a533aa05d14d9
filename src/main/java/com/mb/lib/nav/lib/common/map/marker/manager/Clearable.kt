/*
 * Declares one clear operation, which the marker and polygon manager interfaces inherit.
 */
package com.mb.lib.nav.lib.common.map.marker.manager

interface Clearable {

    fun clear()

}
