/*
 * Response of MapOkApi.ugcIsShow; it wraps a UgcShowModel as content.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.network.response.BaseResponse;

public class UgcIsShowModel extends BaseResponse {
    public UgcShowModel content;
}
