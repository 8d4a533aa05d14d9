/*
 * Optional address and coordinates for a home report; every field defaults to null.
 */
package com.mb.lib.nav.lib.common.router.bean.nav.req

data class ReqReportHome @JvmOverloads constructor(
    var address:String?=null,
    var latitude:Double?=null,
    var longitude:Double?=null
)
