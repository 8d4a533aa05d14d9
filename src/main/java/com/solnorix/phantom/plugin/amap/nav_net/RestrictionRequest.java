/*
 * Body of MapOkApi.getHomeRestrictionInfo, which answers with a HomePeccancyAreaModel.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

/**
 * 首页限行区域请求: the region (id from the host's region table) and the rule type ("" for all).
 */
public class RestrictionRequest {
    public String regionId;
    public String ruleType;
}
