/*
 * Implements ParameterizedType over a raw class and an argument array, so a generic type such as
 * List<String> can be described at runtime. The array is returned as is, not copied.
 */
package com.mb.lib.shortdistance.nav.util.json

import com.tencent.matrix.trace.core.AppMethodBeat

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// Minimal ParameterizedType built from a raw class and its type arguments.
class ParameterizedTypeImpl constructor(
    private val rawType: Class<*>,
    private val typeArguments: Array<Type>
) : ParameterizedType {
    /**
     * The init block only records the trace markers and checks nothing.
     */
    init {
        AppMethodBeat.i(502403)
        AppMethodBeat.o(502403)
    }

    override fun getActualTypeArguments(): Array<Type> {
        return typeArguments
    }

    override fun getRawType(): Type {
        return rawType
    }

    /**
     * A null owner marks the type as top-level rather than nested.
     */
    override fun getOwnerType(): Type? {
        return null
    }
}
