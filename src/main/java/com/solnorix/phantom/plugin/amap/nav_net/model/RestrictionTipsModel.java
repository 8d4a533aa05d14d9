/*
 * Response of MapOkApi.getRestrictionTipsByTime for the points sent in a RestrictionInfoRequest.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.network.response.BaseResponse;

import java.util.List;

/**
 * 限行提示: whether the route's points fall in a restricted area now, with the restriction times
 * of each area hit.
 */
public class RestrictionTipsModel extends BaseResponse {
    public RestrictionTipsContent content;

    /**
     * All of these are set by the server; timeArr can be null, just like content.
     */
    public static class RestrictionTipsContent {
        public boolean doHitPeccancyArea;
        public String compoundContent;
        public List<RestrictionTime> timeArr;
    }

    /**
     * One entry per area hit: the place's name and its restriction time, both as text.
     */
    public static class RestrictionTime {
        public String locationName;
        public String peccancyTime;
    }
}
