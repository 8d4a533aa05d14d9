/*
 * Holds a tracking record of extra text, a status code, and original and filtered parameter
 * strings. Two records are equal only when all four fields match.
 */
package com.solnorix.phantom.plugin.amap.impl.entrance

data class TrackerData(
    var extra: String = "",
    var status: Int = 0,
    var orgParams: String = "",
    var filterParams: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is TrackerData -> {
                extra == other.extra && status == other.status && orgParams == other.orgParams && filterParams == other.filterParams
            }
            else -> false
        }
    }

    /**
     * Folds the fields in declaration order, multiplying the running value by 31 before adding
     * each one. Equal records therefore always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = extra.hashCode()
        result = 31 * result + status
        result = 31 * result + orgParams.hashCode()
        result = 31 * result + filterParams.hashCode()
        return result
    }
}
