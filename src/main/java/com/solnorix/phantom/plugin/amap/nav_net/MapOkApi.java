/*
 * A static facade over a Retrofit-style interface. Each public method looks up the Api service in
 * the "nav" module's network and returns the Call built for one POST endpoint. The request classes
 * in this package are the JSON bodies, and the model classes are the results; most of them extend
 * BaseResponse. Nothing is kept between calls, so every method goes through api() again, and
 * callers decide when and how each Call runs.
 */
package com.solnorix.phantom.plugin.amap.nav_net;

import com.mb.framework.MBModule;
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.response.BaseResponse;
import com.solnorix.phantom.plugin.amap.nav_net.model.VoiceModel;
import com.solnorix.phantom.plugin.amap.common.model.req.BizPoiQueryReq;
import com.solnorix.phantom.plugin.amap.nav_net.model.AbsPoiModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.DialogConfigModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.HomePeccancyAreaModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.MerchantPoiDetailModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.NearbyBbsInfoModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.NearbyConfigModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.UgcIsShowModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.MapConfigModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.RestrictionAreaModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.RestrictionTipsModel;
import com.solnorix.phantom.plugin.amap.nav_net.model.RouteConfigInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The map pages' requests to the business server, made through the "nav" module's network. Each
 * call returns a Call that is sent when enqueued.
 */
public class MapOkApi {

    /**
     * Paths are split by prefix: /nav-route-web holds the vehicle, voice, route, map config and
     * route restriction calls, and /nav-home-web holds the POI, nearby, UGC, guide popup and home
     * restriction calls. Every request object is sent as the POST body.
     */
    interface Api {
        /**
         * getVehicle, updateVehicle, switchVehicle, updateVehicleV3ForDialog and
         * getUserCenterVehicle all work on the user's truck under the user-truck or user-center
         * paths.
         */
        @POST("/nav-route-web/mobile/user-truck/get_v3")
        Call<VehicleInfoModel> getVehicle(@Body VehicleGetRequest request);

        @POST("/nav-route-web/mobile/user-truck/update_v3")
        Call<BaseResponse> updateVehicle(@Body VehicleUpdateRequest request);

        @POST("/nav-route-web/mobile/voice/identify")
        Call<VoiceModel> voiceIdentifyRequest(@Body VoiceRequest request);

        /**
         * Unlike the others, this body type lives in the common model package, not in nav_net.
         */
        @POST("/nav-home-web/poi/biz/query")
        Call<AbsPoiModel> getBizPoi(@Body BizPoiQueryReq request);


        @POST("/nav-home-web/poi/merchant/detail")
        Call<MerchantPoiDetailModel> getMerchantDetails(@Body MerchantRequest request);

        /**
         * The page to fetch is chosen by NearbyBbsInfoRequest's pageNum and pageSize.
         */
        @POST("/nav-home-web/poi/nearby/bbs")
        Call<NearbyBbsInfoModel> getNearbyBbsInfo(@Body NearbyBbsInfoRequest request);


        @POST("/nav-home-web/poi/nearby/config")
        Call<NearbyConfigModel> getNearbyConfig(@Body AroundSettingRequest request);

        /**
         * The only endpoint here that takes no request object.
         */
        @POST("/nav-home-web/ugc/isShow")
        Call<UgcIsShowModel> ugcIsShow();

        @POST("/nav-home-web/dialog/newHandGuide")
        Call<DialogConfigModel> getNewHandGuideConfigInfo(@Body DialogConfigRequest request);

        @POST("/nav-home-web/restriction/home")
        Call<HomePeccancyAreaModel> getHomeRestrictionInfo(@Body RestrictionRequest request);

        @POST("/nav-route-web/mobile/user-truck/switch")
        Call<BaseResponse> switchVehicle(@Body VehicleSwitchRequest request);

        /**
         * Sends the smaller VehicleInfoCompleteRequest to the complete path, while updateVehicle
         * sends the full VehicleUpdateRequest to update_v3.
         */
        @POST("/nav-route-web/mobile/user-truck/complete")
        Call<BaseResponse> updateVehicleV3ForDialog(@Body VehicleInfoCompleteRequest request);

        /**
         * Takes the same VehicleGetRequest as getVehicle but posts it to the user-center path.
         */
        @POST("/nav-route-web/mobile/user-center/truck")
        Call<VehicleInfoModel> getUserCenterVehicle(@Body VehicleGetRequest request);

        @POST("/nav-route-web/mobile/route/config")
        Call<RouteConfigInfo> getRouteConfigInfo(@Body RouteConfigRequest request);

        @POST("/nav-route-web/mobile/map/config")
        Call<MapConfigModel> getMapConfigInfo(@Body MapConfigRequest request);

        /**
         * Both restriction calls below are route-side: the first returns the areas along the
         * route's points, the second returns per-point tips for the current time.
         */
        @POST("/nav-route-web/mobile/restriction/area")
        Call<RestrictionAreaModel> getRestrictionArea(@Body PeccancyAreaRequest request);

        @POST("/nav-route-web/mobile/restriction/tips")
        Call<RestrictionTipsModel> getRestrictionTipsByTime(@Body RestrictionInfoRequest request);
    }

    /**
     * Looked up again on every call, with nothing cached here, so each method uses whatever
     * service the nav module's network provides at that moment.
     */
    private static Api api() {
        return MBModule.of("nav").network().getService(Api.class);
    }

    public static Call<VehicleInfoModel> getVehicle(VehicleGetRequest request) {
        return api().getVehicle(request);
    }

    public static Call<BaseResponse> updateVehicle(VehicleUpdateRequest request) {
        return api().updateVehicle(request);
    }

    public static Call<VoiceModel> voiceIdentifyRequest(VoiceRequest request) {
        return api().voiceIdentifyRequest(request);
    }

    /**
     * The result's convertToAbsPoiList turns its content into numbered POIs.
     */
    public static Call<AbsPoiModel> getBizPoi(BizPoiQueryReq request) {
        return api().getBizPoi(request);
    }

    public static Call<MerchantPoiDetailModel> getMerchantDetails(MerchantRequest request) {
        return api().getMerchantDetails(request);
    }

    public static Call<NearbyBbsInfoModel> getNearbyBbsInfo(NearbyBbsInfoRequest request) {
        return api().getNearbyBbsInfo(request);
    }

    public static Call<NearbyConfigModel> getNearbyConfig(AroundSettingRequest request) {
        return api().getNearbyConfig(request);
    }

    public static Call<UgcIsShowModel> ugcIsShow() {
        return api().ugcIsShow();
    }

    public static Call<DialogConfigModel> getNewHandGuideConfigInfo(DialogConfigRequest request) {
        return api().getNewHandGuideConfigInfo(request);
    }

    public static Call<HomePeccancyAreaModel> getHomeRestrictionInfo(RestrictionRequest request) {
        return api().getHomeRestrictionInfo(request);
    }

    public static Call<BaseResponse> switchVehicle(VehicleSwitchRequest request) {
        return api().switchVehicle(request);
    }

    /**
     * The method name differs from its path, which is user-truck/complete.
     */
    public static Call<BaseResponse> updateVehicleV3ForDialog(VehicleInfoCompleteRequest request) {
        return api().updateVehicleV3ForDialog(request);
    }

    public static Call<VehicleInfoModel> getUserCenterVehicle(VehicleGetRequest request) {
        return api().getUserCenterVehicle(request);
    }

    public static Call<RouteConfigInfo> getRouteConfigInfo(RouteConfigRequest request) {
        return api().getRouteConfigInfo(request);
    }

    public static Call<MapConfigModel> getMapConfigInfo(MapConfigRequest request) {
        return api().getMapConfigInfo(request);
    }

    public static Call<RestrictionAreaModel> getRestrictionArea(PeccancyAreaRequest request) {
        return api().getRestrictionArea(request);
    }

    public static Call<RestrictionTipsModel> getRestrictionTipsByTime(RestrictionInfoRequest request) {
        return api().getRestrictionTipsByTime(request);
    }
}
