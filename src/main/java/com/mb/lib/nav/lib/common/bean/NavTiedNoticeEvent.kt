/*
 * Immutable event that carries one notice message, and its constructor is bracketed by trace
 * marks.
 */
package com.mb.lib.nav.lib.common.bean

import com.tencent.matrix.trace.core.AppMethodBeat

data class NavTiedNoticeEvent(val message: String) {
    init {
        AppMethodBeat.i(515984)
        AppMethodBeat.o(515984)
    }
}
