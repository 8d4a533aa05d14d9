/*
 * Body of MapOkApi.getRestrictionTipsByTime, which answers with a RestrictionTipsModel.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

import java.util.List;

/**
 * 按时间查询限行提示的请求：locationType 0 当前位置，2 途经点，9 目的地
 */
public class RestrictionInfoRequest {
    public List<RequestContent> coordList;

    /**
     * One point, tagged with one of the locationType codes listed above.
     */
    public static class RequestContent {
        public double lat;
        public double lon;
        public int locationType;
    }
}
