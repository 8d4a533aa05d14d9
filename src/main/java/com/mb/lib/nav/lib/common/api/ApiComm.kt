/*
 * Declares the HTTP endpoints the navigation library calls, covering vehicle profile, order status
 * and order commands, gas station reminders and route lists, load and unload confirmation, trace
 * recording, route planning settings and costs, height and width limits, weather, route preference
 * hints and messages. Each method names a POST path and, through @Body, the object serialized as
 * the request body, while its return type decides how the caller consumes the answer. Suspend
 * functions yield KtNetworkResponse inside a coroutine, Call returns the network library's call
 * object, and Observable hands back an RxJava stream. The interface keeps no state, so its methods
 * can be called in any order.
 */
package com.mb.lib.nav.lib.common.api

import com.google.gson.JsonObject
import com.mb.lib.nav.lib.common.api.ordernavi.YmmProxyRequest
import com.mb.lib.nav.lib.common.api.req.LimitPoiRequest
import com.mb.lib.nav.lib.common.api.req.MessageCountRequest
import com.mb.lib.nav.lib.common.api.req.MessageUploadRequest
import com.mb.lib.nav.lib.common.api.req.PgcUpdateRequest
import com.mb.lib.nav.lib.common.api.req.RoutePlanGasListReq
import com.mb.lib.nav.lib.common.api.req.StrategyChangeRequest
import com.mb.lib.nav.lib.common.api.req.calculate.EstimateCostRequest
import com.mb.lib.nav.lib.common.api.req.calculate.ReqGetVehicleByCargoId
import com.mb.lib.nav.lib.common.api.req.calculate.ReqRoutePlanSetting
import com.mb.lib.nav.lib.common.api.req.calculate.WeatherAlongTheWayRequest
import com.mb.lib.nav.lib.common.api.req.calculate.WeatherInfoByCityIdRequest
import com.mb.lib.nav.lib.common.api.rsp.EmptyResponse
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel
import com.mb.lib.nav.lib.common.api.rsp.MessageCountResponse
import com.mb.lib.nav.lib.common.api.rsp.RoutePlanGasListRes
import com.mb.lib.nav.lib.common.api.rsp.StrategyChangeModel
import com.mb.lib.nav.lib.common.api.rsp.WeatherAlongTheWayResponse
import com.mb.lib.nav.lib.common.api.rsp.WeatherInfoByCityIdResponse
import com.mb.lib.nav.lib.common.api.rsp.calculate.EstimateCostResponse
import com.mb.lib.nav.lib.common.api.rsp.calculate.ResGetVehicleByCargoId
import com.mb.lib.nav.lib.common.api.rsp.calculate.ResRoutePlanSetting
import com.mb.lib.nav.lib.common.bean.ordernavi.ModifyOrderModel
import com.mb.lib.nav.lib.common.api.req.NavRemindGasStationRequest
import com.mb.lib.nav.lib.common.api.req.NavRoutePlanRequest
import com.mb.lib.nav.lib.common.api.req.PgcSettingRequest
import com.mb.lib.nav.lib.common.api.req.ReqArriveWayPoint
import com.mb.lib.nav.lib.common.api.req.ReqVehicleUpdate
import com.mb.lib.nav.lib.common.api.req.navi.NavTradeBtnInfoReq
import com.mb.lib.nav.lib.common.api.req.navi.NavTradeBtnMonitorReq
import com.mb.lib.nav.lib.common.api.req.trade.TradeConfirmLoadedReq
import com.mb.lib.nav.lib.common.api.req.trade.TradeConfirmUnloadReq
import com.mb.lib.nav.lib.common.api.rsp.NavRemindGasStationResponse
import com.mb.lib.nav.lib.common.api.rsp.PgcSettingResponse
import com.mb.lib.nav.lib.common.api.rsp.VehicleInfoModel
import com.mb.lib.nav.lib.common.api.rsp.navi.NavTradeBtnInfoRsp
import com.mb.lib.nav.lib.common.api.rsp.navi.NavTradeBtnMonitorRsp
import com.mb.lib.nav.lib.common.api.userbehavior.NavAddRecordIdResponse
import com.mb.lib.nav.lib.common.api.userbehavior.ReqAddCalculateRouteResultV2
import com.mb.lib.nav.lib.common.api.userbehavior.ReqAddRecordIdRequest
import com.mb.lib.nav.lib.common.api.userbehavior.ReqAddTraceInfoRequest
import com.mb.lib.nav.lib.common.api.userbehavior.ReqEndNav
import com.mb.lib.nav.lib.common.api.userbehavior.ReqUploadLocation
import com.mb.lib.nav.lib.common.bean.ordernavi.FetchMoreOrderModel
import com.mb.lib.nav.lib.common.bean.ordernavi.FetchOrderStatusModel
import com.mb.lib.nav.lib.common.refactor.hcb.model.CommonModel
import com.mb.lib.network.core.Call
import com.mb.lib.network.request.EmptyRq
import com.mb.lib.network.response.BaseResponse
import com.mb.lib.network.response.KtNetworkResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * userTruckGet's default argument lets a caller omit the body, in which case a new EmptyRq is
 * serialized; getFalconConfig takes no parameter at all, so its POST goes out with no body.
 */
interface ApiComm {
    //获取车辆信息
    @POST("/nav-route-web/mobile/user-truck/get_v3")
    suspend fun userTruckGet(@Body request: EmptyRq = EmptyRq()): KtNetworkResponse<VehicleInfoModel>

    //更新车辆信息
    @POST("/nav-route-web/mobile/user-truck/update_v3")
    suspend fun userTruckUpData(@Body request: ReqVehicleUpdate): KtNetworkResponse<BaseResponse>

    /**
     * Four methods here (fetchOrderStatus, fetchOrderStatusSuspend, modifyOrder, fetchMoreOrder)
     * post to the same proxy path with a YmmProxyRequest, so the URL never distinguishes them and
     * only the request contents can tell the server which answer to give; the caller must pair
     * each request with the method whose response model fits it.
     */
    @POST("/nav-route-web/mobile/ymm/proxy")
    fun fetchOrderStatus(@Body request: YmmProxyRequest): Call<FetchOrderStatusModel>

    /**
     * Same path, request type and model as fetchOrderStatus, but as a suspend function it must be
     * called from a coroutine and returns the result wrapped in KtNetworkResponse instead of a
     * Call, so the two differ only in how the caller waits for the answer.
     */
    @POST("/nav-route-web/mobile/ymm/proxy")
    suspend fun fetchOrderStatusSuspend(@Body request: YmmProxyRequest): KtNetworkResponse<FetchOrderStatusModel>

    /**
     * 提醒加油站重搜
     */
    @POST("/nav-data-web/oilSta/optimal/remind")
    fun getRemindGasStation(@Body request: NavRemindGasStationRequest): Observable<NavRemindGasStationResponse>

    /**
     * Shares the oilSta prefix with getRemindGasStation, but its answer is read only as
     * BaseResponse, so no typed payload beyond that class reaches the caller.
     */
    @POST("/nav-data-web/oilSta/restart/nav")
    fun navRoutePlan(@Body request: NavRoutePlanRequest): Observable<BaseResponse>

    /**
     * 确认卸货
     */
    @POST("/trade-tm-app/waybill/confirmOrderUnload")
    fun confirmOrderUnload(@Body request: TradeConfirmUnloadReq): Observable<BaseResponse>

    /**
     * 确认装货
     */
    @POST("/trade-tm-app/waybill/confirmLoaded")
    fun confirmOrderLoaded(@Body request: TradeConfirmLoadedReq): Observable<BaseResponse>

    /**
     * Unlike the Observable-returning methods around it, this one hands back a Call, as do
     * fetchOrderStatus, modifyOrder, fetchMoreOrder and optUpdateReuqest, so the caller drives the
     * request through that object rather than subscribing to a stream.
     */
    @POST("/nav-data-web/pgc/setting")
    fun pgcSettingRequest(@Body request: PgcSettingRequest): Call<PgcSettingResponse>

    //添加导航记录ID
    @POST("/nav-trace-web/nav-record/add-record-id")
    fun addRecordIdV3(@Body request: ReqAddRecordIdRequest): Observable<NavAddRecordIdResponse>

    //到达途经点
    @POST("/nav-trace-web/nav-record/arrive-way-point")
    fun arriveWayPoint(@Body request: ReqArriveWayPoint): Observable<BaseResponse>

    // 终端ID
    @POST("/nav-trace-web/mobile/amap/terminal/get")
    fun getFalconConfig(): Observable<CommonModel>

    // 上报坐标
    @POST("/nav-trace-web/mobile/user/amap/trace/add")
    fun amapTraceAdd(@Body request: JsonObject): Observable<CommonModel>

    //车辆上报轨迹信息
    @POST("/nav-trace-web/nav-record/add-trace-info")
    fun addTraceInfoV3(@Body request: ReqAddTraceInfoRequest): Observable<BaseResponse>

    //上传路径计算结果
    @POST("/nav-trace-web/nav-record/add-calculate-route-result-v2")
    fun addCalculateRouteResultV3(@Body request: ReqAddCalculateRouteResultV2): Observable<BaseResponse>

    //上传坐标
    @POST("/nav-trace-web/nav-record/upload-location")
    fun uploadLocation(@Body request: ReqUploadLocation): Observable<BaseResponse>

    //结束导航
    @POST("/nav-trace-web/nav-record/end-nav")
    fun endNavV3(@Body request: ReqEndNav): Observable<BaseResponse>

    /**
     * 交易按钮外放接口
     */
    @POST("/nav-data-web/trade/checkAppear/statusBtn")
    fun getTradeBtnInfo(@Body request: NavTradeBtnInfoReq): Observable<NavTradeBtnInfoRsp>

    /**
     * 交易按钮监控接口
     */
    @POST("/nav-data-web/trade/monitor/statusBtn")
    fun getTradeBtnMonitor(@Body request: NavTradeBtnMonitorReq): Observable<NavTradeBtnMonitorRsp>

    /**
     * ReqUpdateNavConfig lives in this package, hence no import. All four of its non-null Int
     * fields are serialized on every call, so one built with no arguments sends navCarHeavyLimit
     * 1, navRouteStrategy 0, navCarTrafficLimit 1 and navCarType 0; a caller changing one setting
     * must fill the other three with their current values, or they go out as those defaults.
     */
    @POST("/nav-data-web/nav/saveOrUpdateNavConfigureInfo")
    fun updateNavConfigureInfo(@Body request: ReqUpdateNavConfig): Observable<BaseResponse>

    /**
     * An order's command (load, unload, change of destination) through the proxy; the answer's
     * content is the server's text.
     */
    @POST("/nav-route-web/mobile/ymm/proxy")
    fun modifyOrder(@Body request: YmmProxyRequest): Call<ModifyOrderModel>

    //拼车订单的更多地址
    @POST("/nav-route-web/mobile/ymm/proxy")
    fun fetchMoreOrder(@Body request: YmmProxyRequest): Call<FetchMoreOrderModel>

    //货源指定车辆
    @POST("/nav-route-web/mobile/cargo/vehicle")
    fun getVehicleByCargoId(@Body request: ReqGetVehicleByCargoId): Observable<ResGetVehicleByCargoId>

    //路线预估费用
    @POST("/nav-route-web/mobile/route/estimate-cost")
    fun getEstimateCost(@Body request: EstimateCostRequest): Observable<EstimateCostResponse>

    //路线规划设置
    @POST("/nav-data-web/route/plan/setting")
    fun getRoutePlanSetting(@Body request: ReqRoutePlanSetting): Observable<ResRoutePlanSetting>

    //沿途限高限宽
    @POST("/nav-data-web/limit/planningInfos")
    fun planningInfos(@Body request: LimitPoiRequest): Observable<LimitInfoModel>

    //限高限宽反馈
    @POST("/nav-data-web/pgc/update")
    fun optUpdateReuqest(@Body request: PgcUpdateRequest): Call<EmptyResponse>

    //沿途天气
    @POST("/nav-data-web/weather/alongTheWay")
    fun queryWeatherAlongTheWay(@Body request: WeatherAlongTheWayRequest): Observable<WeatherAlongTheWayResponse>

    //城市天气
    @POST("/nav-data-web/weather/city")
    fun queryWeatherInfoByCityId(@Body request: WeatherInfoByCityIdRequest): Observable<WeatherInfoByCityIdResponse>

    //路线偏好提示
    @POST("/nav-data-web/strategy/content")
    fun strategyContent(@Body request: StrategyChangeRequest): Observable<StrategyChangeModel>

    //沿途加油站
    @POST("/nav-data-web/oilSta/route/list")
    fun getRoutePlanGasList(@Body request: RoutePlanGasListReq): Observable<RoutePlanGasListRes>

    //未读消息数
    @POST("/nav-data-web/message/count")
    fun queryMessageCount(@Body request: MessageCountRequest): Observable<MessageCountResponse>

    //上报消息
    @POST("/nav-data-web/message/upload")
    fun uploadMessage(@Body request: MessageUploadRequest): Observable<BaseResponse>
}
