/*
 * The contract between the address panel and the route page that hosts it. The page hands itself
 * to the panel through setListener. It then feeds the panel NavigationModule updates, location
 * changes, added or deleted points and activity results. Once the endpoints are settled, the panel
 * answers through updateNavigationModule, and it uses getActivity2 and getNavigationModule to read
 * the page's activity and current module.
 */
package com.solnorix.phantom.plugin.amap.navigation;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

/**
 * 算路页的起终点与途经点编辑：AddressLookup 管理页面顶部的地址面板，AddressLookupCallback 是使用它的页面
 */
public interface RegeocodeContract {

    interface AddressLookup {

        /** 把地址面板放进页面，并以页面为回调 */
        void setListener(AddressLookupCallback listener);

        /** 以 module 的起点、途经点和终点重建地址面板 */
        void setNavigationModule(NavigationModule module);

        void planRoute(NavigationModule module);

        /** 重建地址面板并按当前地址重新算路 */
        void refresh(NavigationModule module);

        /** 以当前位置补全“我的位置”后算路；location 可为空 */
        void calculate(MBLatLng location);

        void onLocationChanged(MBLatLng location);

        void addPoint(MBLatLng latLng, String name, boolean isEnd, PassWayPoint passWayPoint);

        void deletePoint(MBLatLng latLng);

        /**
         * The page passes its own onActivityResult arguments to the panel unchanged.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /** 地址面板是否处于展开编辑状态 */
        boolean isShowing();

        /** 收起地址面板 */
        void dismiss();

        /** 面板中终点的名称 */
        String getAddress();

        /** 地址是否经搜索修改过 */
        boolean isVoiceEnabled();
    }

    interface AddressLookupCallback {

        FragmentActivity getActivity2();

        NavigationModule getNavigationModule();

        /** 起终点确定后以新的 module 算路 */
        void updateNavigationModule(NavigationModule navigationModule);

        /**
         * Lets the panel pass a back action on to the page.
         */
        void onBackClick();
    }
}
