/*
 * Request body pairing the record id nid with an order id; both are optional strings.
 */
package com.mb.lib.shortdistance.nav.api.req

data class ReqUpdateRecordId(

        var nid: String? = null,

        var orderId: String ? = null
)
