/*
 * Carries a NavConfigureInfoModel payload on top of BaseResponse; equality, hashing and text form
 * use content alone, so fields inherited from BaseResponse never affect them. Every method is
 * wrapped in paired AppMethodBeat.i and AppMethodBeat.o trace calls sharing one id.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.network.response.BaseResponse
import com.mb.lib.shortdistance.nav.bean.NavConfigureInfoModel
import com.tencent.matrix.trace.core.AppMethodBeat

data class NavConfigureInfoResponse(
    var content: NavConfigureInfoModel? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(501411)
        val isEqual = if (this !== other) {
            if (other is NavConfigureInfoResponse) {
                content == other.content
            } else {
                false
            }
        } else {
            true
        }
        AppMethodBeat.o(501411)
        return isEqual
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(501410)
        // Null content yields 0, so two responses with null content hash alike, as equals
        // requires.
        val result = content?.hashCode() ?: 0
        AppMethodBeat.o(501410)
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(501409)
        val stringBuilder = StringBuilder()
        stringBuilder.append("NavConfigureInfoResponse(content=")
        stringBuilder.append(content)
        stringBuilder.append(')')
        val result = stringBuilder.toString()
        AppMethodBeat.o(501409)
        return result
    }
}
