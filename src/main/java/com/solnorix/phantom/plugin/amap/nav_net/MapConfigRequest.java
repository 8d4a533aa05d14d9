/*
 * Body of MapOkApi.getMapConfigInfo; it carries only the page type string.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 地图页标语请求；type 为页面角色
 */
public class MapConfigRequest {
    public String type;
}
