/*
 * Response of MapOkApi.getNewHandGuideConfigInfo; it wraps a DialogConfigContent.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.network.response.BaseResponse;

public class DialogConfigModel extends BaseResponse {
    public DialogConfigContent content;
}
