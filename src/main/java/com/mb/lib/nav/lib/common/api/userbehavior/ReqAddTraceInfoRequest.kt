/*
 * Carries four required string identifiers together as one trace-info request.
 */
package com.mb.lib.nav.lib.common.api.userbehavior

data class ReqAddTraceInfoRequest(var nid: String,
                                  var sid: String,
                                  var tid: String,
                                  var trid: String) {

}
