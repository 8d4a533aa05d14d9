/** Stand-in for the map plug-in's API: result of {@code IMBAMapNav.independentCalculateRoute}. */
package com.solnorix.phantom.plugin.amap.service.interfaces.nav;

import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup;

public interface IMBAMapNaviIndependentRouteListener {
    void onIndependentCalculateSuccess(MBAMapNaviPathGroup group);

    void onIndependentCalculateFail(MBAMapCalcRouteResult result);
}
