/*
 * Response carrying the cargo's route settings in content, which may be null.
 */
package com.mb.lib.nav.lib.common.api.rsp.calculate

import com.mb.lib.network.response.BaseResponse

data class ResGetVehicleByCargoId(
    var content: GetVehicleByCargoIdContent? = null
) : BaseResponse()
