/*
 * Response holding an optional RequisitionInfoData, null by default, beside BaseResponse's fields.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.network.response.BaseResponse

data class RequisitionInfoResponse (
    var data: RequisitionInfoData? = null,
): BaseResponse()
