/*
 * Open base for marker beans: it holds a mutable tag, empty unless the constructor is given one.
 */
package com.mb.lib.nav.lib.common.bean

import com.tencent.matrix.trace.core.AppMethodBeat

open class BaseMarkerBean constructor(markerTag: String = "") {

    var markerTag: String = markerTag
        set(value) {
            // Brackets the assignment with Matrix trace enter and exit marks.
            AppMethodBeat.i(517169)
            field = value
            AppMethodBeat.o(517169)
        }
}
