/*
 * The content of DialogConfigModel, the answer to the new-hand guide request.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

/**
 * 引导弹窗配置: whether the page shows its guide popup, and the popup (msg).
 */
public class DialogConfigContent {
    public boolean isShow;
    public DialogConfigInfo msg;
}
