/*
 * Converts objects to and from JSON with Gson and swallows any exception. Serializing uses a
 * builder that also writes null fields, while parsing uses a default Gson. Both methods return an
 * empty string or null instead of throwing.
 */
package com.mb.lib.shortdistance.nav.util.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.matrix.trace.core.AppMethodBeat

internal object GsonCodec {
    fun toJson2(any: Any?): String {
        AppMethodBeat.i(502400)
        // A null input and a failed serialization both return this initial empty string.
        var ret: String = ""
        if (any != null){
            try {
                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.serializeNulls().create()
                ret = gson.toJson(any)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        AppMethodBeat.o(502400)
        return ret
    }

    fun <T> fromJson2(json: String?, clazz: Class<T>): T? {
        AppMethodBeat.i(502401)
        // The early return must close the trace marker itself, or the i call would stay unmatched.
        if (json == null) {
            AppMethodBeat.o(502401)
            return null
        }
        var ret: T? = null
        try {
            val gson = Gson()
            ret = gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(502401)
        return ret
    }
}
