/*
 * Declares the Retrofit HTTP contract for short-distance navigation: each method maps a POST path
 * to a request body built from a req type and to a typed response. The calls fall into two groups.
 * The nav-trace-web ones report a navigation session: its record, location, computed route, trace,
 * way-point arrivals and end. The nav-data-web ones read or save navigation configuration, page
 * settings, truck data and public text. Retrofit generates the implementation, and each returned
 * Observable is cold, so a request is sent only when it is subscribed to, once per subscription.
 */
package com.mb.lib.shortdistance.nav.api

import com.mb.lib.network.response.BaseResponse
import com.mb.lib.shortdistance.nav.api.req.ReqAddCalculateRouteV2
import com.mb.lib.shortdistance.nav.api.req.ReqAddRecordId
import com.mb.lib.shortdistance.nav.api.req.ReqAddTraceInfoRequest
import com.mb.lib.shortdistance.nav.api.req.ReqArriveWayPoint
import com.mb.lib.shortdistance.nav.api.req.ReqEndNav
import com.mb.lib.shortdistance.nav.api.req.ReqNavConfigureInfo
import com.mb.lib.shortdistance.nav.api.req.ReqPublicNavText
import com.mb.lib.shortdistance.nav.api.req.ReqRequisitionInfo
import com.mb.lib.shortdistance.nav.api.req.ReqUpdateRecordId
import com.mb.lib.shortdistance.nav.api.req.ReqUploadLocation
import com.mb.lib.shortdistance.nav.api.rsp.CommonNavPageSettingResponse
import com.mb.lib.shortdistance.nav.api.rsp.NavCarInfoResponse
import com.mb.lib.shortdistance.nav.api.rsp.NavConfigureInfoResponse
import com.mb.lib.shortdistance.nav.api.rsp.PublicNavTextResponse
import com.mb.lib.shortdistance.nav.api.rsp.RecordIdResponse
import com.mb.lib.shortdistance.nav.api.rsp.RequisitionInfoResponse
import com.mb.lib.shortdistance.nav.model.request.NavSettingRequest
import com.lorvonix.lib.commonbusiness.merge.response.EmptyRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths starting with a slash resolve against the host root of the Retrofit base URL, while the
 * queryPublicNavText path has no leading slash and so resolves relative to the base URL's path.
 * getNavConfigureInfo posts no body at all, whereas getNavCarInfo posts an EmptyRequest object.
 * Because these methods return io.reactivex Observables, the Retrofit instance needs an RxJava 2
 * call adapter.
 */
interface ApiComm {

    /*** 上传导航位置 */
    @POST("/nav-trace-web/nav-record/upload-location")
    fun uploadLocation(@Body request: ReqUploadLocation): Observable<BaseResponse>

    /*** 查询订单修改申请信息*/
    @POST("/trade-order-requisition-app/orderModify/queryRequisitionInfo")
    fun queryRequisitionInfo(@Body request: ReqRequisitionInfo): Observable<RequisitionInfoResponse>

    /*** 获取导航配置信息 */
    @POST("/nav-data-web/nav/getNavConfigureInfo")
    fun getNavConfigureInfo(): Observable<NavConfigureInfoResponse>

    /*** 上传导航参数/进入导航 */
    @POST("/nav-trace-web/nav-record/add-record-id")
    fun addRecordId(@Body req: ReqAddRecordId): Observable<RecordIdResponse>

    /*** 修改导航参数*/
    @POST("/nav-data-web/nav/saveOrUpdateNavConfigureInfo")
    fun saveOrUpdateNavConfigureInfo(@Body data: ReqNavConfigureInfo): Observable<BaseResponse>

    /*** 已由 add-record-id 接口替代，无需再调用
     */
    @Deprecated("20220113版本后，调用add-record-id，无需再调用方法")
    @POST("/nav-trace-web/nav-record/update-record-id")
    fun updateRecordId(@Body reqUpdateRecordId: ReqUpdateRecordId): Observable<BaseResponse>

    /*** 结束导航/退出导航 */
    @POST("/nav-trace-web/nav-record/end-nav")
    fun endNav(@Body req: ReqEndNav): Observable<BaseResponse>

    /*** 获取导航页面配置 */
    @POST("/nav-data-web/pgc/setting")
    fun getNavPageSetting(@Body request: NavSettingRequest): Observable<CommonNavPageSettingResponse>

    /*** 上传路线计算结果 */
    @POST("/nav-trace-web/nav-record/add-calculate-route-result-v2")
    fun addCalculateRouteV2(@Body req: ReqAddCalculateRouteV2): Observable<BaseResponse>

    //获取车辆库 信息
    @POST("/nav-data-web/nav/getShortDistanceNavTruck")
    fun getNavCarInfo(@Body request: EmptyRequest): Observable<NavCarInfoResponse>

    /**
     * 到达途经点
     */
    @POST("/nav-trace-web/nav-record/arrive-way-point")
    fun arriveWayPoint(@Body request: ReqArriveWayPoint): Observable<BaseResponse>


    /***上传轨迹信息*/
    @POST("/nav-trace-web/nav-record/add-trace-info")
    fun addTraceInfoV3(@Body request: ReqAddTraceInfoRequest): Observable<BaseResponse>


    /***获取公共导航文案*/
    @POST("nav-data-web/nav/queryPublicNavText")
    fun queryPublicNavText(@Body request: ReqPublicNavText): Observable<PublicNavTextResponse>
}
