/*
 * Thin key-value store wrapper for the nav module, where every group name becomes a storage
 * instance prefixed with "mb_" and all reads and writes go through getStorage, with "default" as
 * the fallback group. The shorter overloads simply route to that default group.
 */
package com.mb.lib.nav.lib.base.storage

import com.mb.framework.MBModule
import com.lorvonix.lib.storage.service.KVStorage

object NavStorage {
    const val GROUP_DEFAULT = "default"

    @JvmStatic
    fun getStorage(group: String): KVStorage = MBModule.of("nav").kvStorage(MMKV_PREFIX + group)

    @JvmStatic
    fun putString(group: String = GROUP_DEFAULT, key: String, value: String?): Boolean {
        // A null value is written as an empty string, so readers cannot tell a stored null from an
        // empty value.
        return getStorage(group).put(key, value ?: "")
    }

    @JvmStatic
    fun putString(key: String, value: String?): Boolean {
        return putString(GROUP_DEFAULT, key, value)
    }

    @Deprecated("不需要了", ReplaceWith("inline fun <reified T> mmkvGet(group: String = MMKVConst.GROUP_DEFAULT, key: String): T?"))
    @JvmStatic
    fun <T> getOrDefault(group: String = GROUP_DEFAULT, key: String, defaultValue: T): T {
        val kvStorage: KVStorage = getStorage(group)
        // The cast to T is unchecked, so a stored value of another type fails only where the
        // caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return kvStorage.get(key, defaultValue) as T
    }

    @Deprecated("不需要了", ReplaceWith("inline fun <reified T> mmkvGet(group: String = MMKVConst.GROUP_DEFAULT, key: String): T?"))
    @JvmStatic
    fun <T> getOrDefault(key: String, defaultValue: T): T? {
        return getOrDefault(GROUP_DEFAULT, key, defaultValue)
    }

    @JvmStatic
    fun <T> getTyped(group: String = GROUP_DEFAULT, key: String, default: Class<T>): T {
        val kvStorage = getStorage(group)
        @Suppress("UNCHECKED_CAST")
        return kvStorage.get(key, default) as T
    }

    @JvmStatic
    fun <T> getTyped(key: String, default: Class<T>): T {
        return getTyped(GROUP_DEFAULT, key, default)
    }

    private const val MMKV_PREFIX = "mb_"
}
