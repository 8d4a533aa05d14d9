/*
 * Gives a function object that returns a new, empty ArrayList<Int> on every call. invoke delegates
 * to ArrayListOfLint, and both are wrapped in AppMethodBeat trace calls.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.provider

import com.tencent.matrix.trace.core.AppMethodBeat
import java.util.ArrayList

internal object BaseItemProviderIdList1 : () -> ArrayList<Int> {

    /**
     * Each call allocates a fresh list, so callers never share or mutate the same instance.
     */
    override fun invoke(): ArrayList<Int> {
        AppMethodBeat.i(503172)
        val createList = ArrayListOfLint()
        AppMethodBeat.o(503172)
        return createList
    }

    fun ArrayListOfLint(): ArrayList<Int> {
        AppMethodBeat.i(503173)
         val list = ArrayList<Int>()
        AppMethodBeat.o(503173)
        return list
    }
}
