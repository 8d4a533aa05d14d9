/*
 * Pairs a route guide group with its index, so the index travels with the group.
 */
package com.solnorix.phantom.plugin.amap.navigation.bean;

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteGuideGroup;

/**
 * 路线详情中的一段道路及其在路线中的序号
 */
public class NaviGuideBean {
    public MBAMapNaviRouteGuideGroup guideGroup;
    public int groupIndex;
}
