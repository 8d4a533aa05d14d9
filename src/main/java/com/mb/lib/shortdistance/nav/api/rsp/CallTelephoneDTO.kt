/*
 * Mutable holder for a nullable phone number and accompanying text.
 */
package com.mb.lib.shortdistance.nav.api.rsp

data class CallTelephoneDTO(
    var phone: String? = null,
    var text: String? = null,
)
