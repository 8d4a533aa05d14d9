package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.network.response.BaseResponse;

import java.util.List;

/**
 * 首页限行区域: the region's restricted areas, grouped.
 */
public class HomePeccancyAreaModel extends BaseResponse {
    public List<PeccancyAreaContent> content;

    public static class PeccancyAreaContent {
        public List<PeccancyAreaItem> peccancyAreaList;
    }

    /**
     * One restricted area: its rule and its shape (area polygons and lines, see RestrictionRule).
     */
    public static class PeccancyAreaItem {
        public String id;
        public long referId;
        public int ruleType;
        public String title;
        public String summary;
        public String desc;
        public String city;
        public String regionId;
        public String adcode;
        public String area;
        public String line;
        public String time;
        public int ring;
        public String centerPoint;
        public String policyName;

        public RestrictionRule convertToRestrictionRule() {
            RestrictionRule rule = new RestrictionRule();
            rule.id = id;
            rule.referId = referId;
            rule.ruleType = ruleType;
            rule.title = title;
            rule.summary = summary;
            rule.desc = desc;
            rule.city = city;
            rule.regionId = regionId;
            rule.adcode = adcode;
            rule.area = area;
            rule.line = line;
            rule.time = time;
            rule.ring = ring;
            rule.centerPoint = centerPoint;
            rule.policyName = policyName;
            return rule;
        }
    }
}
