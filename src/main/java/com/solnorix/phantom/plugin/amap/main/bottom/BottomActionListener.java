package com.solnorix.phantom.plugin.amap.main.bottom;

/**
 * Receives a user action together with the page it happened on.
 */
public interface BottomActionListener {

    /**
     * @param page   页面
     * @param action 行为
     */
    void onAction(String page, String action);
}
