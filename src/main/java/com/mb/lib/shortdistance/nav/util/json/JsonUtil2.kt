/*
 * Exposes GsonCodec's conversions as JVM static methods and adds its own trace markers, so results
 * and failure handling are exactly GsonCodec's.
 */
package com.mb.lib.shortdistance.nav.util.json

import com.tencent.matrix.trace.core.AppMethodBeat

object JsonUtil2 {
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        AppMethodBeat.i(502729); var ret: T? = GsonCodec.fromJson2(json, clazz); AppMethodBeat.o(502729); return ret
    }

    @JvmStatic
    fun toJson(any: Any?): String {
        AppMethodBeat.i(502730); var ret = GsonCodec.toJson2(any); AppMethodBeat.o(502730); return ret
    }
}
