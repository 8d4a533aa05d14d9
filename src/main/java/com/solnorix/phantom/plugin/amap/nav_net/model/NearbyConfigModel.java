/*
 * Response of MapOkApi.getNearbyConfig for the point sent in an AroundSettingRequest; its body is
 * a NearbyConfigResponse.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.network.response.BaseResponse;
import com.solnorix.phantom.plugin.amap.main.model.NearbyConfigResponse;

/**
 * 周边配置: the nearby shortcuts (strategies) around the point asked for.
 */
public class NearbyConfigModel extends BaseResponse {
    public NearbyConfigResponse content;
}
