/*
 * Holds at most one LimitContent: setLimitInfo replaces whatever was there, and clear sets it back
 * to null.
 */
package com.solnorix.phantom.plugin.amap.navigation.limit;

import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;

/**
 * 当前路线沿途的限高限宽信息
 */
public class LimitInfoStore {

    private LimitInfoModel.LimitContent limitInfo;

    public void setLimitInfo(LimitInfoModel.LimitContent limitInfo) {
        this.limitInfo = limitInfo;
    }

    public void clear() {
        limitInfo = null;
    }
}
