package com.mb.lib.shortdistance.nav.ui

/**
 * 控制器感知监听
 *
 */
interface ControllerAware {

    /**
     * 设置控制器
     */
    fun setController(controller: NaviViewController)
}
