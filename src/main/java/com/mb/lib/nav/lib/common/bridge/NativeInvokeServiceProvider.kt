/*
 * Looks up the native bridge service through ApiManager and returns null when no implementation is
 * found.
 */
@file:JvmName("NativeInvokeServiceProvider")

package com.mb.lib.nav.lib.common.bridge

import com.mb.lib.bridge.service.INativeInvokeBridgeService
import com.lorvonix.lib.componentcore.ApiManager

fun getService(): INativeInvokeBridgeService? {
    return loadService()
}

private fun loadService(): INativeInvokeBridgeService? {
    // The cast is nullable, so a missing implementation yields null instead of throwing.
    return ApiManager.getImpl(
        INativeInvokeBridgeService::class.java
    ) as INativeInvokeBridgeService?
}
