/*
 * Holds two fixed layout ids for the main page: the full-screen container and the bottom-area
 * container, set once in the constructor.
 */
package com.solnorix.phantom.plugin.amap.main.model;

/**
 * 主页面布局.
 */
public
class MainLayout {

    /**
     * 主页全屏容器布局id.
     */
    public final int mainFullContainerLayoutId;

    /**
     * 底部区域容器布局id.
     */
    public final int bottomLayoutId;

    public MainLayout(int mainFullContainerLayoutIdContainerId, int bottomContainerId) {
        mainFullContainerLayoutId = mainFullContainerLayoutIdContainerId;
        bottomLayoutId = bottomContainerId;
    }
}
