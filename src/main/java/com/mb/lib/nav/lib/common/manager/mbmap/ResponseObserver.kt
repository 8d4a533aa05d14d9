/*
 * Receives network responses silently; successful ones are routed through handleResponse, whose
 * body is empty, so nothing is done with them.
 */
package com.mb.lib.nav.lib.common.manager.mbmap

import com.mb.lib.network.core.SilentObserver
import com.mb.lib.network.response.BaseResponse

internal class ResponseObserver internal constructor() : SilentObserver<BaseResponse>() {
    public override fun onSuccess(t: BaseResponse?) {
        handleResponse(t)
    }

    fun handleResponse(t: BaseResponse?) {
    }
}
