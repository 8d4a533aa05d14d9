/*
 * Holds an extra freight amount, several display texts, a jump URL and old and new RequisitionInfo
 * lists. equals, hashCode and toString all visit the nine fields in declaration order, so adding a
 * field means updating all three to keep them consistent; each is wrapped in paired AppMethodBeat
 * trace calls.
 */
package com.mb.lib.shortdistance.nav.api.rsp

import com.mb.lib.shortdistance.nav.bean.RequisitionInfo
import com.tencent.matrix.trace.core.AppMethodBeat

data class RequisitionInfoData(
    var additionalFreightAmount: String? = null,
    var broadcastText: String? = null,
    var toastTextModify: String? = null,
    var toastTextCancel: String? = null,
    var toastTextModifyTwo: String? = null,
    var globalTipText: String? = null,
    var jumpUrl: String? = null,
    var oldList: List<RequisitionInfo>? = null,
    var newList: List<RequisitionInfo>? = null
) {
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(503015)
        val isEqual = if (this !== other) {
            // All nine fields must match; the lists compare element by element in order through
            // List equality, so the same items in another order are unequal.
            if (other is RequisitionInfoData && additionalFreightAmount == other.additionalFreightAmount && broadcastText == other.broadcastText && toastTextModify == other.toastTextModify && toastTextCancel == other.toastTextCancel && toastTextModifyTwo == other.toastTextModifyTwo && globalTipText == other.globalTipText && jumpUrl == other.jumpUrl && oldList == other.oldList && newList == other.newList) {
                true
            } else {
                false
            }
        } else {
            true
        }
        AppMethodBeat.o(503015)
        return isEqual
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(503014)
        // Each field is read once into a local before hashing, so the null check and the hash use
        // the same value.
        val additionalFreightAmount = this.additionalFreightAmount
        val additionalFreightAmountHashCode = additionalFreightAmount?.hashCode() ?: 0
        val broadcastText = this.broadcastText
        val broadcastTextHashCode = broadcastText?.hashCode() ?: 0
        val toastTextModify = this.toastTextModify
        val toastTextModifyHashCode = toastTextModify?.hashCode() ?: 0
        val toastTextCancel = this.toastTextCancel
        val toastTextCancelHashCode = toastTextCancel?.hashCode() ?: 0
        val toastTextModifyTwo = this.toastTextModifyTwo
        val toastTextModifyTwoHashCode = toastTextModifyTwo?.hashCode() ?: 0
        val globalTipText = this.globalTipText
        val globalTipTextHashCode = globalTipText?.hashCode() ?: 0
        val jumpUrl = this.jumpUrl
        val jumpUrlHashCode = jumpUrl?.hashCode() ?: 0
        val oldList = this.oldList
        val oldListHashCode = oldList?.hashCode() ?: 0
        val newList = this.newList
        // A 31-multiplier fold over the nine fields with null as 0, wrapping silently on Int
        // overflow. The first field is weighted by 31^8, so an additionalFreightAmount hash of 1
        // with all else null gives 31^8 wrapped to -1807454463, while a set newList alone yields
        // its own hash.
        val result = (((((((additionalFreightAmountHashCode * 31 + broadcastTextHashCode) * 31 + toastTextModifyHashCode) * 31 + toastTextCancelHashCode) * 31 + toastTextModifyTwoHashCode) * 31 + globalTipTextHashCode) * 31 + jumpUrlHashCode) * 31 + oldListHashCode) * 31 + (newList?.hashCode() ?: 0)
        AppMethodBeat.o(503014)
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(503013)
        val stringBuilder = StringBuilder()
        // Fields print in declaration order as name=value pairs, with nulls as the text null and
        // list values through their own toString.
        stringBuilder.append("RequisitionInfoData(additionalFreightAmount=")
        stringBuilder.append(additionalFreightAmount)
        stringBuilder.append(", broadcastText=")
        stringBuilder.append(broadcastText)
        stringBuilder.append(", toastTextModify=")
        stringBuilder.append(toastTextModify)
        stringBuilder.append(", toastTextCancel=")
        stringBuilder.append(toastTextCancel)
        stringBuilder.append(", toastTextModifyTwo=")
        stringBuilder.append(toastTextModifyTwo)
        stringBuilder.append(", globalTipText=")
        stringBuilder.append(globalTipText)
        stringBuilder.append(", jumpUrl=")
        stringBuilder.append(jumpUrl)
        stringBuilder.append(", oldList=")
        stringBuilder.append(oldList)
        stringBuilder.append(", newList=")
        stringBuilder.append(newList)
        stringBuilder.append(')')
        val result = stringBuilder.toString()
        AppMethodBeat.o(503013)
        return result
    }
}
