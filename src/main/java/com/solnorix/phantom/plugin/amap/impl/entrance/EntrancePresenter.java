/*
 * attachView must come first: start reads the parameters from that view, launches the route page
 * from its activity, then finishes it.
 */
package com.solnorix.phantom.plugin.amap.impl.entrance;

import com.solnorix.phantom.plugin.amap.navi.NavParams;
import com.solnorix.phantom.plugin.amap.navi.NaviContract;
import com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity;

/**
 * 算路入口：把入口页解析好的算路参数交给算路页，然后关闭入口页
 */
public class EntrancePresenter implements NaviContract.NaviPresenter {

    private NaviContract.NaviView view;

    @Override
    public void attachView(NaviContract.NaviView naviView) {
        this.view = naviView;
    }

    @Override
    public void start() {
        NavParams params = view.getNavigationParams();
        // Launched before finish, while the activity can still start another.
        CalculateRouteActivity.launchFromContext(view.getActivity2(), params.navigationModule);
        view.finish();
    }
}
