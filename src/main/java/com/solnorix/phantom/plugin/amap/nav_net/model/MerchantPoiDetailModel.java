/*
 * Response of MapOkApi.getMerchantDetails; check content for null before reading the details.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.nav.lib.common.bean.PoiDetailsBean;
import com.mb.lib.network.response.BaseResponse;

/**
 * 商户详情: the POI's details, or no content when the server has none.
 */
public class MerchantPoiDetailModel extends BaseResponse {
    public PoiDetailsBean content;
}
