/*
 * Request holding an optional Extra, which carries a nullable list of string ids.
 */
package com.mb.lib.nav.lib.common.router.bean.nav.req

data class ReqRouteCarSizeLimitList(
    var extra: Extra? = null
){
    data class Extra(
        var ids: List<String>? = null,
    )

}
