/*
 * Body of MapOkApi.getNewHandGuideConfigInfo; both fields are sent as strings.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 新手引导弹窗配置请求: the page asking and the user.
 */
public class DialogConfigRequest {
    public String pageName;
    public String ymmUserId;
}
