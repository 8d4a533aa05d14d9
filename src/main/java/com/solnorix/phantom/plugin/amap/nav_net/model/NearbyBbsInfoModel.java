/*
 * Response of MapOkApi.getNearbyBbsInfo: the page chosen by NearbyBbsInfoRequest's pageNum and
 * pageSize.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.network.response.BaseResponse;
import com.solnorix.phantom.plugin.amap.poidetail.beans.NearbyBbsInfo;

/**
 * 周边帖子: one page of drivers' questions, their total and whether more pages follow.
 */
public class NearbyBbsInfoModel extends BaseResponse {
    public NearbyBbsInfo content;
}
