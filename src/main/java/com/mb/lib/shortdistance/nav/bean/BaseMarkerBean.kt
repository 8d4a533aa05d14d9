/*
 * Base for map marker data, carrying a tag that defaults to empty.
 */
package com.mb.lib.shortdistance.nav.bean

open class BaseMarkerBean(
    var markerTag: String = ""
) {

}
