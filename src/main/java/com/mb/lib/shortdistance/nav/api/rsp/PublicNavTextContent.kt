/*
 * Groups three optional parts of a public navigation text reply (the call telephone, destination
 * and configuration objects) and gives them field-wise equality, hashing and text. All three
 * methods walk the fields in declaration order, and each is wrapped in paired AppMethodBeat trace
 * calls.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.shortdistance.nav.bean.DestinationDTO
import com.tencent.matrix.trace.core.AppMethodBeat

data class PublicNavTextContent(
    var callTelephoneDTO: CallTelephoneDTO? = null,
    var destinationDTO: DestinationDTO? = null,
    var confDTO: ConfDTO? = null
) {
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(503140)
        val isEqual = if (this !== other) {
            // Equal only when every field matches by its own equals; a null field matches only
            // another null.
            if (other is PublicNavTextContent && callTelephoneDTO == other.callTelephoneDTO && destinationDTO == other.destinationDTO && confDTO == other.confDTO) {
                true
            } else {
                false
            }
        } else {
            true
        }
        AppMethodBeat.o(503140)
        return isEqual
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(503139)
        val callTelephoneDTO = this.callTelephoneDTO
        val callTelephoneDTOHashCode = callTelephoneDTO?.hashCode() ?: 0
        val destinationDTO = this.destinationDTO
        val destinationDTOHashCode = destinationDTO?.hashCode() ?: 0
        val confDTO = this.confDTO
        // Each null field counts as 0, then the 31-multiplier fold follows field order; e.g.
        // hashes 1, null, null give (1*31+0)*31+0 = 961.
        val result = (callTelephoneDTOHashCode * 31 + destinationDTOHashCode) * 31 + (confDTO?.hashCode() ?: 0)
        AppMethodBeat.o(503139)
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(503138)
        val stringBuilder = StringBuilder()
        stringBuilder.append("PublicNavTextContent(callTelephoneDTO=")
        stringBuilder.append(callTelephoneDTO)
        stringBuilder.append(", destinationDTO=")
        stringBuilder.append(destinationDTO)
        stringBuilder.append(", confDTO=")
        stringBuilder.append(confDTO)
        stringBuilder.append(')')
        val result = stringBuilder.toString()
        AppMethodBeat.o(503138)
        return result
    }
}
