/*
 * Holds an address with its latitude and longitude as nullable strings.
 */
package com.mb.lib.nav.lib.common.router.bean.mbweb.req

data class ReportAddressPoint(
    var address: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
