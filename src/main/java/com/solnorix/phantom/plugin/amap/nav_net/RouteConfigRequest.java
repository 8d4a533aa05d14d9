/*
 * Body of MapOkApi.getRouteConfigInfo, which answers with a RouteConfigInfo.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 算路页起终点提示文案请求：起点、终点名称是否完整，以及页面来源
 */
public class RouteConfigRequest {
    public boolean sNameIsFull;
    public boolean eNameIsFull;
    public String source;
}
