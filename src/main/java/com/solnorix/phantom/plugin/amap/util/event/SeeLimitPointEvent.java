/*
 * An IMapEvent whose EventMoudle returns the static moudleName. The limit item to show travels in
 * mLimitItem.
 */
package com.solnorix.phantom.plugin.amap.util.event;

import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.nav.lib.common.event.IMapEvent;

/**
 * Asks the route page to show a height/width limit point on the map with its detail.
 */
public class SeeLimitPointEvent implements IMapEvent {

    /**
     * This field is not final, so every instance reports whatever value it holds at call time.
     */
    public static String moudleName = "SeeLimitPointEvent";

    public LimitInfoModel.LimitItem mLimitItem;

    @Override
    public String EventMoudle() {
        return moudleName;
    }
}
