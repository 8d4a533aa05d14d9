/*
 * Carries a NavCarInfo payload on top of BaseResponse, with equals, hashCode and toString that
 * look only at content. Each method opens with AppMethodBeat.i and closes with AppMethodBeat.o
 * under the same id before returning.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.network.response.BaseResponse
import com.tencent.matrix.trace.core.AppMethodBeat

data class NavCarInfoResponse(
    var content: NavCarInfo? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(501972)
        // The same reference is equal at once; otherwise the other object must be this type with
        // equal content, so two null contents match.
        val isEqual = if (this !== other) {
            if (other is NavCarInfoResponse) {
                content == other.content
            } else {
                false
            }
        } else {
            true
        }
        AppMethodBeat.o(501972)
        return isEqual
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(501971)
        val result = content?.hashCode() ?: 0
        AppMethodBeat.o(501971)
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(501970)
        val stringBuilder = StringBuilder()
        stringBuilder.append("NavCarInfoResponse(content=")
        stringBuilder.append(content)
        stringBuilder.append(')')
        val result = stringBuilder.toString()
        AppMethodBeat.o(501970)
        return result
    }
}
