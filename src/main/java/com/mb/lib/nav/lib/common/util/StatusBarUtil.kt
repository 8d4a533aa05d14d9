/*
 * Forwards status-bar changes on an Activity to a StatusbarService that is looked up from
 * ApiManager on first use. Each call does nothing when that lookup returned null.
 */
package com.mb.lib.nav.lib.common.util

import android.app.Activity
import com.lorvonix.biz.statusbar.StatusbarService
import com.lorvonix.lib.componentcore.ApiManager

/**
 * 状态栏工具类
 * 封装状态栏相关操作
 */
object StatusBarUtil {

    /**
     * Resolved once and cached, including a null result, so later calls never query ApiManager
     * again.
     */
    private val statusBarServiceLazy = lazy {
        ApiManager.getImpl(StatusbarService::class.java)
    }

    /**
     * 设置状态栏透明
     */
    @JvmStatic
    fun makeStatusBarTranslucent(activity: Activity) {
        getStatusBarService()?.translucentStatusBar(activity)
    }

    /**
     * 设置状态栏颜色
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        getStatusBarService()?.setStatusBarColor(activity, color)
    }

    /**
     * 设置状态栏文字颜色
     * @param isDark true 时为黑色文字
     */
    @JvmStatic
    fun setStatusBarTextBlack(activity: Activity, isDark: Boolean) {
        getStatusBarService()?.setStatusBarTextBlack(activity, isDark)
    }

    private fun getStatusBarService(): StatusbarService? {
        return statusBarServiceLazy.value
    }
}
