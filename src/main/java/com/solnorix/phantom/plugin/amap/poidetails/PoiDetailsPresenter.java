/*
 * Fetches a merchant POI's details, nearby forum posts and nearby service configs over the
 * network, and hands each result to the screen through the contract view. Construction starts the
 * details request at once. The response's image map is flattened into the imageUrls field, which
 * the photo-viewer methods later pass to PhotoViewActivity. Each network callback, on success or
 * failure, ends in exactly one view update, with null meaning no data. The config path either uses
 * the given coordinates or first asks for the current location, then stamps each returned entry
 * with those coordinates and a local icon.
 */
package com.solnorix.phantom.plugin.amap.poidetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mb.lib.nav.biz.calculate.bean.NavigationModule;
import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.bean.PoiDetailsBean;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.utils.AppContext;
import com.solnorix.phantom.plugin.amap.nav_net.AroundSettingRequest;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.MerchantRequest;
import com.solnorix.phantom.plugin.amap.nav_net.NearbyBbsInfoRequest;
import com.solnorix.phantom.plugin.amap.nav_net.model.MerchantPoiDetailModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.NearbyBbsInfoModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.NearbyConfigModel;
import com.solnorix.phantom.plugin.amap.navigation.CalculateRouteActivity;
import com.solnorix.phantom.plugin.amap.poidetails.activity.PhotoViewActivity;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.util.MapUtils;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Poi点详情
 */

public class PoiDetailsPresenter {

    /**
     * Receives every result; only loadMerchantDetails checks it and its Activity for null before
     * use.
     */
    private PoiDetailsContract.PoiDetailsView view;
    private AbsPoi poi;
    /**
     * All detail image URLs as one flat list; it stays null until a details response carries a
     * non-empty image map, and the photo viewer indexes into it.
     */
    private ArrayList<String> imageUrls;

    /**
     * Stores the view and POI and starts the details request right away, so constructing a
     * presenter is enough to begin loading the screen.
     */
    public PoiDetailsPresenter(PoiDetailsContract.PoiDetailsView view, AbsPoi poi) {
        this.view = view;
        this.poi = poi;
        loadMerchantDetails();
    }

    /**
     * 商户详情
     */
    public void loadMerchantDetails() {
        // Without a POI or an attached Activity there is nothing to request and no context for the
        // callback, so it returns with no view update at all.
        if (poi == null || view == null || view.getAttachContext() == null) {
            return;
        }

        MerchantRequest req = new MerchantRequest();
        // The POI's id is sent as the store id, together with its type.
        req.storeId = poi.id;
        req.type = poi.type;

        Call<MerchantPoiDetailModel> call = MapOkApi.getMerchantDetails(req);
        call.enqueue(new CallbackAdapter<MerchantPoiDetailModel>(view.getAttachContext()) {
            @Override
            public void onSuccess(final MerchantPoiDetailModel resp) {
                // A missing body or content is reported the same way as a failure, as
                // updateView(null, null).
                if (resp == null || resp.content == null) {
                    view.updateView(null, null);
                    return;
                }

                showPoiDetails(resp.content);
            }

            @Override
            public void onError(Call<MerchantPoiDetailModel> call, ErrorInfo errorInfo) {
                // Runs the adapter's own error handling first, then clears the view with nulls.
                super.onError(call, errorInfo);
                view.updateView(null, null);
            }
        });
    }

    /**
     * 导航路线规划
     */
    public void startRouteCalculation(NavigationModule navModule) {
        CalculateRouteActivity.launchFromContext((Context) view.getAttachContext(), navModule);
    }

    /**
     * 拨打电话
     */
    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        view.getAttachContext().startActivity(intent);
    }

    /**
     * 启动图片查看
     */
    public void openPhotoAt(int currentPosition) {
        // currentPosition indexes the flattened list across all image categories; before details
        // arrive the list may be null, and the viewer then shows no pages.
        PhotoViewActivity.start(view.getAttachContext(), imageUrls, currentPosition);
    }

    public void openPhotos() {
        PhotoViewActivity.start(view.getAttachContext(), imageUrls, 0);
    }

    /**
     * 加载周边配置
     */
    public void loadNearbyConfigs(double lat, double lng) {
        // Only exactly 0 for both coordinates means no position was given, so the current location
        // is fetched first; lat 0 with lng 120.5 is still used as given.
        if (0 == lat && 0 == lng) {
            //获取最新定位
            MapUtils.requestCurrentLocation(new MapUtils.LocationListener() {
                @Override
                public void onLocation(MBMapLocation mbMapLocation) {
                    // With no location fix, no config request is made and the view gets no update.
                    if (mbMapLocation == null) {
                        return;
                    }
                    loadNearbyConfigsForLocation(mbMapLocation);
                }
            });
        }
        else {
            //使用传入的坐标
            requestNearbyConfig(String.valueOf(lat), String.valueOf(lng));
        }
    }

    private void loadNearbyConfigsForLocation(MBMapLocation mbMapLoc) {
        String lat = String.valueOf(mbMapLoc.getLatitude());
        String lng = String.valueOf(mbMapLoc.getLongitude());
        requestNearbyConfig(lat, lng);
    }

    /**
     * 加载周边帖子
     */
    public void loadNearbyBbsInfo(double lat, double lon, int pageNum) {
        // request is final so the callbacks can echo its pageNum back, letting the view tell which
        // page a result or failure belongs to.
        final NearbyBbsInfoRequest request = new NearbyBbsInfoRequest();
        request.lat = lat;
        request.lon = lon;
        request.pageNum = pageNum;
        request.pageSize = 10;
        Call<NearbyBbsInfoModel> call = MapOkApi.getNearbyBbsInfo(request);
        call.enqueue(new CallbackAdapter<NearbyBbsInfoModel>(AppContext.getContext()) {
            @Override
            public void onSuccess(NearbyBbsInfoModel response) {
                NavLog.logDebug("getPoiNearbyBbsInfo success");
                // No content or an empty post list is reported like an error: null together with
                // the page number.
                if (response != null && response.content != null && !CollectionUtils.isEmpty(response.content.getList())) {
                    view.updateBbsInfo(response.content, request.pageNum);
                } else {
                    view.updateBbsInfo(null, request.pageNum);
                }
            }

            @Override
            public void onError(Call<NearbyBbsInfoModel> call, ErrorInfo errorInfo) {
                super.onError(call, errorInfo);
                view.updateBbsInfo(null, request.pageNum);
            }
        });
    }

    /**
     * Coordinates travel as strings in the request, and the callback parses them back to doubles,
     * so 31.23 becomes "31.23" and then 31.23 again on each entry.
     */
    private void requestNearbyConfig(final String lat, final String lng) {
        AroundSettingRequest request = new AroundSettingRequest();
        request.latitude = lat;
        request.longitude = lng;

        Call<NearbyConfigModel> call = MapOkApi.getNearbyConfig(request);
        call.enqueue(new CallbackAdapter<NearbyConfigModel>(AppContext.getContext()) {
            @Override
            public void onSuccess(NearbyConfigModel resp) {
                LogUtil.log("fetchNearlyConfigData onSucceed");
                if (resp != null && resp.content != null && !CollectionUtils.isEmpty(resp.content.strategies)) {
                    // Entries are changed in place, so the same list handed to the view carries
                    // the request coordinates and an icon resource for each entry's type.
                    for (NearlyConfigEntity e : resp.content.strategies) {
                        e.lat = Double.parseDouble(lat);
                        e.lng = Double.parseDouble(lng);
                        e.localIcon = getPoiIconRes(e.type);
                    }
                    view.updateConfigs(resp.content.strategies);
                } else {
                    view.updateConfigs(null);
                }
            }

            @Override
            public void onError(Call<NearbyConfigModel> call, ErrorInfo errorInfo) {
                super.onError(call, errorInfo);
                view.updateConfigs(null);
                LogUtil.log("fetchNearlyConfigData onError");
            }
        });
    }

    /**
     * Maps a config type to its drawable. Null or an unknown type gives 0, which is not a valid
     * resource id, and TRUCK_SVC and TIRE_SERVICE share the tool icon.
     */
    private int getPoiIconRes(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "GAS_STATION":
                return R.drawable.nav_poi_detail_icon_gas;
            case "CAR_WASH":
                return R.drawable.nav_poi_detail_icon_washcar;
            case "LOGISTICS_PARK":
                return R.drawable.nav_poi_detail_icon_wuliu;
            case "SERVICE_STATION":
                return R.drawable.nav_poi_detail_icon_service;
            case "TRUCK_SVC":
            case "TIRE_SERVICE":
                return R.drawable.nav_poi_detail_icon_tool;
            case "PARKING":
                return R.drawable.nav_poi_detail_icon_park;
            case "WATER_STATION":
                return R.drawable.nav_poi_detail_icon_water;
            default:
                return 0;
        }
    }

    private void showPoiDetails(PoiDetailsBean poiDetailsEntity) {
        // URLs are collected first, so the list handed to updateView is the same one the photo
        // methods later open.
        collectImageUrls(poiDetailsEntity.images);
        view.updateView(poiDetailsEntity, imageUrls);
    }

    private void collectImageUrls(Map<String, List<String>> images) {
        //收集所有图片,用于图片查看
        if (!CollectionUtils.isEmpty(images)) {
            imageUrls = new ArrayList<>();
            // Concatenates each category's list in the map's key order and skips empty ones;
            // {a:[u1,u2], b:[], c:[u3]} gives [u1, u2, u3], so u3 is photo index 2.
            for (String category : images.keySet()) {
                List<String> categoryUrlList = images.get(category);
                if (!CollectionUtils.isEmpty(categoryUrlList)) {
                    imageUrls.addAll(categoryUrlList);
                }
            }
        }
    }

}
