/*
 * Pairs an optional title with an optional URL, both null by default.
 */
package com.mb.lib.shortdistance.nav.util.router.bean

data class PoiImage(
    var title: String? = null,
    var url: String? = null
) {

}
