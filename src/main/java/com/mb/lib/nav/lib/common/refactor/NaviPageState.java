/*
 * Singleton holding page display state for navigation: a map for the top page, page counters, a
 * pending-refresh flag and page names. canShowPage combines these with the live drive navigation
 * state read from the map service. Callers keep pageCount and maxPages current through the
 * setters; the class itself never changes them.
 */
package com.mb.lib.nav.lib.common.refactor;

import android.text.TextUtils;

import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager;
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviState;
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService;
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.INaviDriveManager;
import com.lorvonix.lib.componentcore.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面状态管理，控制页面的显示等
 *
 */
public class NaviPageState {

    public NaviPageState() {
    }

    private static final class NaviPageStateHolder {
        static final NaviPageState instance = new NaviPageState();
    }

    private int maxPages;
    private int pageCount;
    private boolean pendingRefresh;

    /**
     * Written by setSkipCheck; only canShowPage reads it.
     */
    private boolean skipCheck;

    private List<String> pageNames;

    public static NaviPageState getInstance() {
        return NaviPageStateHolder.instance;
    }

    private Map<String, String> pageParams = new HashMap<>();

    public void setTopPage(String topPage) {
        pageParams.put("topPage", topPage);
    }

    public String getTopPage() {
        // Both null and empty values come back as an empty string.
        String topPage = TextUtils.isEmpty(pageParams.get("topPage")) ? "" : pageParams.get("topPage");
        return topPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setMaxPages(int max) {
        maxPages = max;
    }

    public boolean isNaviDataReady() {
        return MbMapManager.isDataReady();
    }

    public boolean isDriveNavi() {
        // Returns false when the service, the drive manager or the state is unavailable; otherwise
        // it needs active driving and a source type of 0.
        IMapService mapService = ApiManager.getImpl(IMapService.class);
        if (mapService == null) {
            return false;
        }
        INaviDriveManager driveManager = mapService.getNaviDriveManager();
        if (driveManager == null) {
            return false;
        }
        MBAMapNaviState naviState = driveManager.getNaviState();
        if (naviState == null) {
            return false;
        }
        return naviState.isNaviDriving() && naviState.getNaviSourceType() == 0;
    }

    public void setPendingRefresh(boolean value) {
        pendingRefresh = value;
    }

    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    public void setSkipCheck(boolean value) {
        skipCheck = value;
    }

    public List<String> getPageNames() {
        return pageNames;
    }

    public void setPageNames(List<String> value) {
        pageNames = value;
    }

    /**
     * skipCheck bypasses all checks, and outside drive navigation pages always show; during it the
     * count must stay below the cap, e.g. maxPages 2 allows pageCount 0 and 1 but not 2. maxPages
     * starts at 0, so without setMaxPages no page shows during drive navigation.
     */
    public boolean canShowPage() {
        if (skipCheck) {
            return true;
        }
        if (!isDriveNavi()) {
            //非导航中的时候正常弹窗
            return true;
        }
        return pageCount < maxPages;
    }


}
