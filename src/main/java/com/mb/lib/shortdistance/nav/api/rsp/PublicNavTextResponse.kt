/*
 * Wraps a PublicNavTextContent as a BaseResponse; equals, hashCode and toString depend on content
 * only, and each is bracketed by AppMethodBeat.i and AppMethodBeat.o with a matching id.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.network.response.BaseResponse
import com.tencent.matrix.trace.core.AppMethodBeat

data class PublicNavTextResponse(
    var content: PublicNavTextContent? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(501670)
        val isEqual = if (this !== other) {
            if (other is PublicNavTextResponse) {
                content == other.content
            } else {
                false
            }
        } else {
            true
        }
        AppMethodBeat.o(501670)
        return isEqual
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(501669)
        // Null content hashes to 0, consistent with equals matching two null contents.
        val result = content?.hashCode() ?: 0
        AppMethodBeat.o(501669)
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(501668)
        // Appending a null content writes the text null, giving
        // PublicNavTextResponse(content=null).
        val stringBuilder = StringBuilder()
        stringBuilder.append("PublicNavTextResponse(content=")
        stringBuilder.append(content)
        stringBuilder.append(')')
        val result = stringBuilder.toString()
        AppMethodBeat.o(501668)
        return result
    }
}
