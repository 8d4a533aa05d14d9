/*
 * Body of MapOkApi.getMerchantDetails; both fields are strings.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 商户详情请求: the POI's id and type.
 */
public class MerchantRequest {
    public String storeId;
    public String type;
}
