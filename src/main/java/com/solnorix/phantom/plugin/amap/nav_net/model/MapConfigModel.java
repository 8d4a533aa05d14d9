/*
 * Response of MapOkApi.getMapConfigInfo; read the text through content, which can be null.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.network.response.BaseResponse;

/**
 * 地图页标语：content.msg
 */
public class MapConfigModel extends BaseResponse {
    public Content content;

    public static class Content {
        public String msg;
    }
}
