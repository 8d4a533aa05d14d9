package com.mb.lib.nav.biz.nav

/**
 * Navigation Fragment 监听器注册器
 */
interface NavigationListenerRegistrar {
    /**
     * 注册导航监听器
     */
    fun registerListener(listener: INavigationFragmentListener)
}
