package com.mb.lib.shortdistance.nav.util

import android.app.Activity
import com.lorvonix.biz.statusbar.StatusbarService
import com.lorvonix.lib.componentcore.ApiManager

/**
 * StatusBar helper using the StatusbarService from ApiManager.
 * Calls are skipped when no service is available.
 */
object StatusBarHelper {
    
    /**
     * Lazy-loaded StatusbarService instance
     */
    private val serviceLazy: Lazy<StatusbarService?> = lazy {
        // This is resolved once, on first use. A null result is cached as well, so a service
        // registered later is never picked up.
        ApiManager.getImpl(StatusbarService::class.java)
    }
    
    /**
     * Get StatusbarService instance if available
     */
    private fun getStatusBarService(): StatusbarService? {
        return serviceLazy.value
    }

    /**
     * Make the status bar translucent
     */
    @JvmStatic
    fun makeStatusBarTranslucent(activity: Activity) {
        // With no service, this and the two setters below do nothing and report nothing.
        getStatusBarService()?.translucentStatusBar(activity)
    }

    /**
     * Set status bar color
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        getStatusBarService()?.setStatusBarColor(activity, color)
    }

    /**
     * Set whether the status bar text is black
     */
    @JvmStatic
    fun setStatusBarTextBlack(activity: Activity, isBlack: Boolean) {
        getStatusBarService()?.setStatusBarTextBlack(activity, isBlack)
    }
}
