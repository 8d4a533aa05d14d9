/*
 * Reads the current thread name only outside release; both tag branches do the same, and nothing
 * is returned.
 */
@file:JvmName("LogUtil")

package com.mb.lib.nav.lib.common.util

/**
 * 日志工具：线上环境不处理，其他环境读取当前线程名
 */
fun logWithThreadName(msg: String, tag: String? = null) {
    if (!EnvironmentHelper.isReleaseEnv()) {
        if (tag.isNullOrEmpty()) {
            Thread.currentThread().name
        } else {
            Thread.currentThread().name
        }
    }
}
