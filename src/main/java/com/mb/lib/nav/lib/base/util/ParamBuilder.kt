/*
 * Collects key-value parameters as strings and hands out a snapshot map.
 */
package com.mb.lib.nav.lib.base.util

/** Builds request parameters as text: each value by its string form, null values left out. */
class ParamBuilder {
    /**
     * LinkedHashMap keeps first-insertion order, and putting a key again replaces its value in
     * place.
     */
    private val params = LinkedHashMap<String, String>()

    fun put(key: String, value: Any?): ParamBuilder {
        if (value != null) {
            params[key] = value.toString()
        }
        return this
    }

    fun putAll(values: Map<String, Any?>?): ParamBuilder {
        values?.forEach { (k, v) -> put(k, v) }
        return this
    }

    /**
     * Returns a copy, so later puts don't change maps that were already built.
     */
    fun build(): Map<String, String> = LinkedHashMap(params)
}
