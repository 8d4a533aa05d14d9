/*
 * Response of MapOkApi.getHomeRestrictionInfo: a list of groups, each with its own list of areas.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.network.response.BaseResponse;

import java.util.List;

/**
 * 首页限行区域: the region's restricted areas, grouped.
 */
public class HomePeccancyAreaModel extends BaseResponse {
    public List<PeccancyAreaContent> content;

    /**
     * One group of areas; content may hold several groups, so callers walk two levels of lists.
     */
    public static class PeccancyAreaContent {
        public List<PeccancyAreaItem> peccancyAreaList;
    }

    /**
     * One restricted area: a RestrictionRule as the server sends it (area polygons and lines, see
     * RestrictionRule).
     */
    public static class PeccancyAreaItem extends RestrictionRule {

        /**
         * Returns this same object, not a copy, because each item already is a RestrictionRule;
         * changes made to the result change the item.
         */
        public RestrictionRule convertToRestrictionRule() {
            return this;
        }
    }
}
