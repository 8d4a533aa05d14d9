/*
 * Connects the address panel fragment with its host page. setListener creates the panel and
 * commits it into the page's container. Page calls (modules, locations, map points, results) are
 * forwarded to the panel, and the panel's callbacks go back through the listener. Most forwards
 * need the panel's view to exist and are dropped otherwise.
 */
package com.solnorix.phantom.plugin.amap.impl.lookup;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint;
import com.mb.lib.nav.lib.common.bean.Point;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.navigation.NavigationTitleFragment;
import com.solnorix.phantom.plugin.amap.navigation.RegeocodeContract;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;

/**
 * 地址面板（NavigationTitleFragment）与算路页之间的桥：面板里确认的起终点交给页面算路，页面的定位和地图选点写回面板
 */
public class AddressLookupImpl implements RegeocodeContract.AddressLookup, NavigationTitleFragment.TitleFragCallback {

    /**
     * Set in setListener; onBack and onRouteConfirmed use it without a null check, so setListener
     * must come before any panel callback.
     */
    private RegeocodeContract.AddressLookupCallback listener;
    private NavigationTitleFragment titleFragment;

    @Override
    public void setListener(RegeocodeContract.AddressLookupCallback listener) {
        this.listener = listener;
        // The listener supplies both the activity that hosts the panel and the module the panel
        // starts with.
        FragmentActivity activity = listener.getActivity2();
        titleFragment = NavigationTitleFragment.create(listener.getNavigationModule());
        titleFragment.setTitleFragCallback(this);
        // commitNow leaves the panel attached when the call returns, and AllowingStateLoss lets
        // the commit go through after the page has saved its state.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_navigation_title, titleFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void setNavigationModule(NavigationModule module) {
        // Works only while the panel has a view, between its view's creation and destruction; a
        // module sent at any other time is dropped.
        if (titleFragment != null && titleFragment.getView() != null) {
            titleFragment.initPoint(module);
        }
    }

    @Override
    public void planRoute(NavigationModule module) {
        setNavigationModule(module);
    }

    @Override
    public void refresh(NavigationModule module) {
        setNavigationModule(module);
        calculate(null);
    }

    @Override
    public void calculate(MBLatLng location) {
        if (titleFragment != null && titleFragment.getView() != null) {
            titleFragment.updateLocPoint(location);
        }
    }

    @Override
    public void onLocationChanged(MBLatLng location) {
        calculate(location);
    }

    @Override
    public void addPoint(MBLatLng latLng, String name, boolean isEnd, PassWayPoint passWayPoint) {
        // Map points need only the panel object, not its view, unlike the module and location
        // forwards.
        if (titleFragment != null) {
            titleFragment.addMapPointWithExtra(latLng, name, isEnd, passWayPoint);
        }
    }

    @Override
    public void deletePoint(MBLatLng latLng) {
        if (titleFragment != null) {
            titleFragment.deletePoint(latLng);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (titleFragment != null) {
            titleFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isShowing() {
        return titleFragment != null && titleFragment.getView() != null && titleFragment.isEditStatus();
    }

    @Override
    public void dismiss() {
        if (titleFragment != null) {
            titleFragment.updateTopViewCollapseStatus();
        }
    }

    @Override
    public String getAddress() {
        // Null when there is no panel or no end point; otherwise the end point's name, which may
        // itself be null.
        Point end = titleFragment == null ? null : titleFragment.getEndPoint();
        return end == null ? null : end.name;
    }

    @Override
    public boolean isVoiceEnabled() {
        return titleFragment != null && titleFragment.isModifyAddress();
    }

    @Override
    public void onBack() {
        listener.onBackClick();
    }

    @Override
    public void onSearchStart() {
    }

    @Override
    public void onRouteConfirmed(NavigationModule navigationModule) {
        // This is how a module confirmed in the panel reaches the page.
        listener.updateNavigationModule(navigationModule);
    }
}
