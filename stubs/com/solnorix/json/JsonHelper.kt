/** Stand-in for the host's JSON helper (com.solnorix.json.JsonHelper and the other JSON helper names pointed here): converts with the served Gson. */
package com.solnorix.json

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reached as JsonHelper.getInstance() / getParser() from Java (and from Kotlin through the
 * instance), or directly as JsonHelper.toJson / fromJson from Kotlin. toJson gives Gson's text
 * ("null" for null); fromJson gives null for null or empty text and for text that does not parse
 * (logged). The result of fromJson takes the caller's type without a nullability mark, as a Java
 * helper's would.
 */
object JsonHelper {
    private const val TAG = "JsonHelper"
    private val gson = Gson()

    @JvmStatic
    fun getInstance(): JsonHelper = this

    @JvmStatic
    fun getParser(): JsonHelper = this

    fun toJson(src: Any?): String = gson.toJson(src)

    fun serialize(src: Any?): String = toJson(src)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = fromJson(json, clazz as Type)

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, type: Type): T {
        if (json.isNullOrEmpty()) {
            return null as T
        }
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            Log.w(TAG, "fromJson failed for $type", e)
            null as T
        }
    }
}
