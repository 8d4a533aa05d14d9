/*
 * Holds a fixed set of accepted bizName values, built lazily on first lookup, and answers
 * membership queries through isWhitelisted.
 */
package com.solnorix.phantom.plugin.amap.router.filter

import com.tencent.matrix.trace.core.AppMethodBeat

object BizNameWhitelist {
    private val whitelist: Array<String> by lazy {
        AppMethodBeat.i(518326)
        arrayOf(
            "shortDistance",
            "regionalOperating",
            "receiptMail",
            "petrol",
            "ltlShareTruck",
            "findCargoDriver",
            "carSticker",
            "ltl",
        ).also { AppMethodBeat.o(518326) }
    }


    /**
     * 判断给定的 bizName 是否在白名单中。
     * @param bizName 要检查的业务名称。
     * @return 如果 bizName 在白名单中，则返回 true；否则返回 false。
     */
    fun isWhitelisted(bizName: String): Boolean {
        AppMethodBeat.i(519298)
        val result = containsBizName(bizName)
        AppMethodBeat.o(519298)
        return result
    }

    private fun containsBizName(bizName: String): Boolean {
        AppMethodBeat.i(519295)
        // This is an exact, case-sensitive match found by a linear scan over the eight entries, so
        // "LTL" or "" returns false.
        val result = whitelist.contains(bizName)
        AppMethodBeat.o(519295)
        return result
    }
}
