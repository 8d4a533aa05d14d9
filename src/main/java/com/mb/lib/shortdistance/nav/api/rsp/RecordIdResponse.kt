/*
 * Wraps a RecordIdModel payload as a BaseResponse, with equality, hashing and text built from
 * content alone. Every method pairs an AppMethodBeat.i entry call with an AppMethodBeat.o exit
 * call under one id, with the exit placed just before the return.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.network.response.BaseResponse
import com.mb.lib.shortdistance.nav.bean.RecordIdModel
import com.tencent.matrix.trace.core.AppMethodBeat

data class RecordIdResponse(
    var content: RecordIdModel? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(501948)
        val isEqual = if (this !== other) {
            // After the identity check, any other type is unequal; within this type only content
            // is compared.
            if (other is RecordIdResponse) {
                content == other.content
            } else {
                false
            }
        } else {
            true
        }
        AppMethodBeat.o(501948)
        return isEqual
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(501947)
        val result = content?.hashCode() ?: 0
        AppMethodBeat.o(501947)
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(501946)
        val stringBuilder = StringBuilder()
        stringBuilder.append("RecordIdResponse(content=")
        stringBuilder.append(content)
        stringBuilder.append(')')
        val result = stringBuilder.toString()
        AppMethodBeat.o(501946)
        return result
    }
}
