/*
 * Response of MapOkApi.getRouteConfigInfo; its texts sit on the response itself, not under
 * content.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.network.response.BaseResponse;

/**
 * 算路页起终点标记上的提示文案：去装货地、去卸货地
 */
public class RouteConfigInfo extends BaseResponse {
    public String goDestBtnMsg;
    public String goUnloadBtnMsg;
}
