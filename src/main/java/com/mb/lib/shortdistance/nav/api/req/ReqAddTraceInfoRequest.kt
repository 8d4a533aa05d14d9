/*
 * Request body for add-trace-info, carrying four required, non-null string identifiers.
 */
package com.mb.lib.shortdistance.nav.api.req

data class ReqAddTraceInfoRequest(
    var nid: String,
    var sid: String,
    var tid: String,
    var trid: String
)
