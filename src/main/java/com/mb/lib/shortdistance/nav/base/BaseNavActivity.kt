/*
 * Template activity that fixes how navigation screens start up. onCreate runs window setup, status
 * bar styling, layout inflation, view setup and data loading in a fixed order, and subclasses
 * supply the layout ID and the two init steps. Resources are reset to a default configuration on
 * every access. A shared parameter map holding source and device ID is built when each instance is
 * constructed.
 */
package com.mb.lib.shortdistance.nav.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.util.StatusBarHelper
import com.mb.lib.shortdistance.router.ShortDistanceRouter
import com.lorvonix.lib.commonbusiness.ymmbase.YmmCompatActivity

abstract class BaseNavActivity : YmmCompatActivity() {
    // 全局公共参数
    protected val commonParams: MutableMap<String, String> = hashMapOf<String, String>()
        .apply {
            put("source", ShortDistanceRouter.getSource())
            put("deviceId", MapNavProvider.getDeviceId())
        }
    private val enabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window and status bar setup run before setContentView, so soft input mode, orientation
        // and status bar color are set before the layout is shown.
        initWindow()
        initStatusBar()
        setContentView(getLayoutId())
        // initView comes after setContentView, so views from getLayoutId() already exist; initData
        // runs last, after views are ready.
        initView(savedInstanceState)
        initData()
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // setToDefaults resets values such as fontScale to 1, so text sizes in these screens do
        // not follow the system font size setting.
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.getDisplayMetrics())
        return res
    }

    override fun onResume() {
        super.onResume()
        isEnabled()
    }

    /**
     * 定制window属性
     */
    protected open fun initWindow() {
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, and
        // STATE_HIDDEN keeps the keyboard closed on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        requestedOrientation =  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//竖屏
    }

    /**
     * 状态栏
     */
    protected open fun initStatusBar() {
        StatusBarHelper.setStatusBarColor(this, Color.WHITE)
    }

    protected open fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * onCreate中设置布局后回调
     * @param savedInstanceState bundle参数
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 页面布局资源ID
     */
    protected abstract fun getLayoutId(): Int

    /**
     * onCreate中最后回调
     */
    protected abstract fun initData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
