/*
 * Response of MapOkApi.getRestrictionArea for the route points sent in a PeccancyAreaRequest.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.nav.lib.common.bean.restrict.RestrictionAreaItem;
import com.mb.lib.network.response.BaseResponse;

import java.util.List;

/**
 * 路线途经城市的限行区域，每个城市一项
 */
public class RestrictionAreaModel extends BaseResponse {
    public List<RestrictionAreaItem> content;
}
