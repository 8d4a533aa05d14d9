/*
 * Answers environment and client-type questions. Environment checks use an IEnvironmentService
 * fetched from ApiManager on first use and cached; when none is returned, each environment check
 * gives false. Client-type checks ask AppClientUtil afresh on each call, using the application
 * context.
 */
package com.mb.lib.nav.lib.common.util

import com.solnorix.utils.AppContext as AppContextHolder
import com.lorvonix.lib.common_service.IEnvironmentService
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.util.client.AppClientUtil

/**
 * 统一环境判断工具类
 */
object EnvironmentHelper {

    /**
     * The lazy is synchronized by default and caches the result even when it is null, so
     * ApiManager is asked only once.
     */
    private val serviceLazy = lazy { ApiManager.getImpl(IEnvironmentService::class.java) }

    /**
     * 是否为线上环境
     */
    @JvmStatic
    fun isReleaseEnv(): Boolean {
        // A missing service counts as non-release, so logWithThreadName still reads the thread
        // name.
        return getEnvService()?.isReleaseEnv ?: false
    }

    /**
     * 是否为开发环境
     */
    @JvmStatic
    fun isDevEnv(): Boolean {
        return getEnvService()?.currentEnv == "dev"
    }

    /**
     * 是否为测试环境
     */
    @JvmStatic
    fun isQaEnv(): Boolean {
        return getEnvService()?.currentEnv == "qa"
    }

    /**
     * 当前App客户端类型是否为 1
     */
    @JvmStatic
    fun isAppClientTypeOne(): Boolean {
        return AppClientUtil.getCurrentAppClientType(AppContextHolder.getContext()) == 1
    }

    /**
     * 当前App客户端类型是否为 28
     */
    @JvmStatic
    fun isAppClientType28(): Boolean {
        return AppClientUtil.getCurrentAppClientType(AppContextHolder.getContext()) == 28
    }

    private fun getEnvService(): IEnvironmentService? {
        return serviceLazy.value
    }
}
