/*
 * Gives a function object that builds a new, empty ArrayList<Int> per call. invoke forwards to
 * ArrayListOfLint, and each step is bracketed by AppMethodBeat tracing.
 */
package com.mb.lib.shortdistance.widget.recyleviewadapterhelper.provider

import com.tencent.matrix.trace.core.AppMethodBeat
import java.util.ArrayList

internal object BaseItemProviderIdList2 : () -> ArrayList<Int> {

    /**
     * A new list is created on every invocation, so no state is kept between calls.
     */
    override fun invoke(): ArrayList<Int> {
        AppMethodBeat.i(503424)
        val createList = ArrayListOfLint()
        AppMethodBeat.o(503424)
        return createList
    }

    fun ArrayListOfLint(): ArrayList<Int> {
        AppMethodBeat.i(503425)
         val list = ArrayList<Int>()
        AppMethodBeat.o(503425)
        return list
    }
}
