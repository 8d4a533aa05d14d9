/*
 * Declares the Retrofit POST endpoints of the short-distance navigation feature. Each method sends
 * its request object as the body and returns a Call typed to its response model. Navigation texts,
 * page settings, truck parameters and navigation configuration are fetched from one service path,
 * with a matching call to save the configuration. The waybill pre-process and waybill operation
 * calls each come as a pair that shares request and response types and differs only in the server
 * path. The order's contacts come from a separate order path.
 */
package com.mb.lib.shortdistance.nav.net;

import com.mb.lib.network.response.BaseResponse;
import com.mb.lib.shortdistance.nav.api.req.ReqNavConfigureInfo;
import com.mb.lib.shortdistance.nav.api.rsp.NavConfigureInfoResponse;
import com.mb.lib.shortdistance.nav.model.request.MakeCallRequest;
import com.mb.lib.shortdistance.nav.model.request.NavSettingRequest;
import com.mb.lib.shortdistance.nav.model.request.QueryShortDistanceNav;
import com.mb.lib.shortdistance.nav.model.request.ShotDistanceCheckLocationRequest;
import com.mb.lib.shortdistance.nav.model.request.ShotDistanceWaybillOperationRequest;
import com.mb.lib.shortdistance.nav.model.response.QueryShortDistanceNavTruckResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavCallResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavPageSettingResponse;
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse;
import com.mb.lib.shortdistance.nav.model.response.ShotDistanceCheckLocationResponse;
import com.mb.lib.shortdistance.nav.model.response.ShotDistanceWaybillOperationResponse;
import com.lorvonix.lib.commonbusiness.merge.response.EmptyRequest;
import com.lorvonix.lib.network.core.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 短途导航相关接口
 */
public interface ShotDistanceService {
    /**
     * 查询短途导航信息
     */
    @POST("/nav-data-web/nav/queryShortDistanceNavText")
    Call<QueryShotDistanceNavResponse> queryShortNavInf(@Body QueryShortDistanceNav request);

    /**
     * 获取地图页面设置
     */
    @POST("/nav-data-web/pgc/setting")
    Call<QueryShotDistanceNavPageSettingResponse> getNavPageSetting(@Body NavSettingRequest request);

    /**
     * 获取地图车辆参数
     */
    @POST("/nav-data-web/nav/getShortDistanceNavTruck")
    Call<QueryShortDistanceNavTruckResponse> getNavCarInf(@Body EmptyRequest request);

    /**
     * 获取导航配置
     */
    @POST("/nav-data-web/nav/getNavConfigureInfo")
    Call<NavConfigureInfoResponse> getNavConfigureInfo(@Body EmptyRequest request);

    /**
     * 保存用户导航配置
     */
    @POST("/nav-data-web/nav/saveOrUpdateNavConfigureInfo")
    Call<BaseResponse> saveOrUpdateNavConfigureInfo(@Body ReqNavConfigureInfo request);

    /**
     * Pre-process step run before a waybill operation. It shares its body and response type with
     * the V2 method below, so callers can switch between the two paths without changing the
     * models.
     */
    @POST("/trade-tm-app/waybill/waybillOperationPreProcess")
    Call<ShotDistanceCheckLocationResponse> getShortDistanceCheckLocation(@Body ShotDistanceCheckLocationRequest request);
    /**
     * V2 of the pre-process call: same request and response, posted to a different server path.
     */
    @POST("/sd-tms-server/waybill/waybillOperationPreProcess")
    Call<ShotDistanceCheckLocationResponse> getShortDistanceCheckLocationV2(@Body ShotDistanceCheckLocationRequest request);

    /**
     * 运单操作
     */
    @POST("/trade-tm-app/waybill/waybillOperation")
    Call<ShotDistanceWaybillOperationResponse> getShortDistanceWaybillOperation(@Body ShotDistanceWaybillOperationRequest request);
    /**
     * V2 of waybillOperation: same request and response types as the method above, posted to a
     * different server path.
     */
    @POST("/sd-tms-server/waybill/waybillOperation")
    Call<ShotDistanceWaybillOperationResponse> getShortDistanceWaybillOperationV2(@Body ShotDistanceWaybillOperationRequest request);
    /**
     * 查询当前订单的联系人
     */
    @POST("/trade-om-app/order/cargoMultiContactRoute")
    Call<QueryShotDistanceNavCallResponse> makeCall(@Body MakeCallRequest request);
}
