/** Stand-in for the map plug-in's API: a notice about the route during guidance (type, reason, subtitle), e.g. a road closed ahead. */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model;

public class MBAMapNaviRouteNotifyData {
    private final int notifyType;
    private final String reason;
    private final String subTitle;

    public MBAMapNaviRouteNotifyData(int notifyType, String reason, String subTitle) {
        this.notifyType = notifyType;
        this.reason = reason;
        this.subTitle = subTitle;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getReason() {
        return reason;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
