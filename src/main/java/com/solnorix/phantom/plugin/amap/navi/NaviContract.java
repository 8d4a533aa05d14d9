/*
 * Defines the route screen's view and presenter pair: TruckNavigationActivity attaches itself
 * through attachView and then calls start, and the view supplies its activity, parameters and
 * finish.
 */
package com.solnorix.phantom.plugin.amap.navi;

import androidx.fragment.app.FragmentActivity;

/**
 * 算路界面接口
 */
public interface  NaviContract {

    /**
     * 算路View
     */
    interface NaviView {
        FragmentActivity getActivity2();

        /** 获取算路参数 */
        NavParams getNavigationParams();

        /** 退出算路界面 */
        void finish();

    }

    /**
     * 算路presenter
     */
    interface NaviPresenter {

        /** attach响应view */
        void attachView(NaviView naviView);

        /** start */
        void start();

    }

}
