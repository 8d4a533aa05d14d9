/*
 * Listens for long-connection push messages about a changed order requisition and decides how to
 * react to each one. Each matching message is parsed with Gson; if the top live activity maps to
 * ShortNavDetailActivity the result is posted on EventBus, otherwise the modify screen is opened
 * through the router, and when some other plugin activity is on top the requisition is also
 * queried. Registration starts in init and is repeated on login and whenever the app is shown; it
 * only takes place while logged in and always runs 500 ms later on the main handler. The query
 * result is matched against the current navigation end point, and navigation is stopped when that
 * end point was removed.
 */
package com.mb.lib.shortdistance.push

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.api.ApiComm
import com.mb.lib.shortdistance.nav.api.req.ReqRequisitionInfo
import com.mb.lib.shortdistance.nav.api.rsp.RequisitionInfoResponse
import com.mb.lib.shortdistance.nav.bridge.route.RouteSelectionState
import com.mb.lib.shortdistance.nav.manager.NavOrderManager
import com.mb.lib.shortdistance.nav.model.response.OrderModifyResponse
import com.mb.lib.shortdistance.nav.net.ShotDistanceNetworks
import com.mb.lib.shortdistance.nav.ui.NavController
import com.mb.lib.shortdistance.nav.ui.ShortNavDetailActivity
import com.mb.lib.shortdistance.nav.util.bridge.BridgeApp
import com.mb.lib.shortdistance.nav.util.router.bean.JumpNaviModify
import com.mb.lib.shortdistance.router.ShortDistanceRouter.NaviRouter
import com.mb.lib.shortdistance.util.CoordinateKeyBuilder
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.utils.AppContext as Utils
import com.lorvonix.lib.account.AccountService
import com.lorvonix.lib.account.AccountStateReceiver
import com.lorvonix.lib.common_service.push.LCPushConsumer
import com.lorvonix.lib.common_service.push.LCPushService
import com.lorvonix.lib.commonbusiness.ymmbase.util.ActivityStack
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.log.statistics.Ymmlog
import com.lorvonix.lib.plugin.service.IPluginController
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

object OrderModifyPush {
  val logTag = "OrderModify"
  val pushOpType = "order_requisition_modify_success"
  /**
   * Bound to the main looper, so the delayed registration runs on the main thread whichever thread
   * schedules it.
   */
  private val mainHandler = Handler(Looper.getMainLooper())
  val pushConsumer: LCPushConsumer = OrderModifyPushConsumer

  private object OrderModifyPushConsumer : LCPushConsumer {
    /**
     * Messages whose opType differs from pushOpType are only logged; nothing else happens.
     */
    override fun onPushData(opType: String?, content: String?) {
      AppMethodBeat.i(501437)
      Ymmlog.i(logTag, "onPushData() >> receive LC msg, opType = $opType, content = $content")
      if (pushOpType == opType) {
        var orderModifyResponse: OrderModifyResponse? = null
        if (content != null) {
          try {
            // Malformed JSON is printed and leaves the response null; dispatch still goes on, and
            // both routeToModify and queryRequisitionInfo do nothing with null.
            orderModifyResponse = Gson().fromJson(content, OrderModifyResponse::class.java)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        try {
          // The last element of the alive list is taken as the topmost activity.
          val allAliveActivities = ActivityStack.getInstance().allAliveActivities
          if (allAliveActivities != null && allAliveActivities.size > 0) {
            Ymmlog.i(logTag, "onPushData() >> receive LC msg, allAliveActivities.size > 0")
            val pluginRealActivity =
              ApiManager.getImpl(IPluginController::class.java).getPluginRealActivity(
                allAliveActivities[allAliveActivities.size - 1]
              )
            if (pluginRealActivity != null) {
              val name = pluginRealActivity.javaClass.name
              Ymmlog.i(
                logTag,
                "onPushData() >> receive LC msg, pluginRealActivity name = $name"
              )
              // With the detail screen on top, the response goes to it over EventBus and no screen
              // is opened from here.
              if (ShortNavDetailActivity::class.java.name == name) {
                //EventBus发送消息
                EventBus.getDefault().post(orderModifyResponse)
              } else {
                Ymmlog.i(
                  logTag,
                  "onPushData() >> receive LC msg, queryRequisitionInfo"
                )
                //查询是否还有需求
                OrderModifyPush.queryRequisitionInfo(orderModifyResponse)
                // The query is asynchronous, so routing happens at once and does not wait for its
                // result.
                OrderModifyPush.routeToModify(orderModifyResponse)
              }
            } else {
              Ymmlog.i(
                logTag,
                "onPushData() >> receive LC msg, pluginRealActivity null"
              )
              OrderModifyPush.routeToModify(orderModifyResponse)
            }
          } else {
            Ymmlog.i(
              logTag,
              "onPushData() >> receive LC msg, allAliveActivities.size null or empty"
            )
            OrderModifyPush.routeToModify(orderModifyResponse)
          }
        } catch (e: Exception) {
          // 分发失败时忽略
        }
      }
      AppMethodBeat.o(501437)
    }
  }

  /**
   * Stateless runnable: every post queues another run of the same instance, and each run passes
   * the same consumer for pushOpType.
   */
  private object PushConsumerRegistrar : Runnable {
    override fun run() {
      AppMethodBeat.i(503102)
      // getImpl is checked for null before it is used, so without a push service registration is
      // skipped.
      if (ApiManager.getImpl(LCPushService::class.java) != null) {
        Ymmlog.i(logTag, "listenLCPush() >> addPushConsumer success:$pushOpType")
        ApiManager.getImpl(LCPushService::class.java)
          .addPushConsumer(pushOpType, pushConsumer)
      }
      AppMethodBeat.o(503102)
    }
  }

  /**
   * Registers now, and an account receiver calls listenLCPush again on each login; logout leaves
   * the registration as it is.
   */
  fun init(context: Context) {
    AppMethodBeat.i(502492)
    listenLCPush(context)
    object : AccountStateReceiver() {
      override fun onLogin(accountMgr: AccountService, from: Int) {
        AppMethodBeat.i(501733)
        listenLCPush(context)
        AppMethodBeat.o(501733)
      }

      override fun onLogout(accountMgr: AccountService, from: Int) {
        AppMethodBeat.i(501734)
        AppMethodBeat.o(501734)
      }
    }.register(context)
    AppMethodBeat.o(502492)
  }

  /**
   * Builds the jump bean from the response's scene and requisitionId as strings and starts the
   * modify screen with the application context; a null response opens nothing.
   */
  private fun routeToModify(orderModifyResponse: OrderModifyResponse?) {
    AppMethodBeat.i(502491)
    if (orderModifyResponse != null) {
      val naviModify = JumpNaviModify()
      naviModify.scene = orderModifyResponse.scene.toString()
      naviModify.requisitionId = orderModifyResponse.requisitionId.toString()
      NaviRouter.startNaviModify((Utils.getApp()), naviModify)
      AppMethodBeat.o(502491)
    } else {
      AppMethodBeat.o(502491)
    }
  }

  /**
   * Returns early unless the user is logged in. Each call that passes adds one more show-state
   * callback, and none is removed here, so repeated logins stack callbacks that each schedule
   * registration.
   */
  private fun listenLCPush(context: Context) {
    AppMethodBeat.i(502493)
    if (!(ApiManager.getImpl(AccountService::class.java) as AccountService).isLogin(context)) {
      Ymmlog.i(logTag, "listenLCPush() >> AccountService isLogin:false")
      AppMethodBeat.o(502493)
      return
    }
    registerPushConsumerDelayed()
    ActivityStack.getInstance().addShowStateCallback(object : ActivityStack.ShowStateCallback {
      // The login state is checked again at show time, because the user may have logged out after
      // this callback was added.
      override fun onShowStateChanged(isShown: Boolean) {
        AppMethodBeat.i(502364)
        if (isShown && (ApiManager.getImpl(AccountService::class.java) as AccountService).isLogin(
            context
          )
        ) {
          registerPushConsumerDelayed()
        }
        AppMethodBeat.o(502364)
      }
    })
    AppMethodBeat.o(502493)
  }

  private fun registerPushConsumerDelayed() {
    AppMethodBeat.i(502494)
    // The registration runs 500 ms after scheduling; repeated schedules are not merged, so each
    // one runs.
    mainHandler.postDelayed(PushConsumerRegistrar, 500)
    AppMethodBeat.o(502494)
  }

  /**
   * Stops the map navigation obtained for the fixed short-navigation biz model and releases
   * NavController; without a map service nothing is stopped.
   */
  private fun stopNavigation() {
    AppMethodBeat.i(502495)
    val iMapService = ApiManager.getImpl(
      IMapService::class.java
    )
    if (iMapService != null) {
      val bizModel = MBBizModel()
      bizModel.pageName = "shortNav"
      bizModel.moduleName = "shortNav"
      bizModel.bizName = "shortDistance"

      val mbaMapNav = iMapService.getMBAMapNav(null, bizModel)
      mbaMapNav.stopNavi()
      NavController.release()
    }
    AppMethodBeat.o(502495)
  }

  /**
   * Queries only when the pushed order is the one being navigated. For example, an orderId of 42
   * becomes "42" and matches a nav URI whose orderId parameter is "42"; a URI without that
   * parameter yields null and never matches.
   */
  private fun queryRequisitionInfo(orderModifyResponse: OrderModifyResponse?) {
    AppMethodBeat.i(502496)
    if (orderModifyResponse != null) {
      val orderIdStr = orderModifyResponse.orderId.toString()
      if (!TextUtils.isEmpty(orderIdStr) && orderIdStr == getOrderIdParam()) {
        val requisitionInfo = ReqRequisitionInfo(
          orderModifyResponse.orderId,
          orderModifyResponse.requisitionId,
          orderModifyResponse.scene
        )
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // navigation is stopped and views are hidden; errors are only printed.
        ShotDistanceNetworks.getNetwork().getService(ApiComm::class.java)
          .queryRequisitionInfo(requisitionInfo)
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : Observer<RequisitionInfoResponse> {
              override fun onSubscribe(d: Disposable) {
                AppMethodBeat.i(501715)
                AppMethodBeat.o(501715)
              }

              override fun onNext(requisitionInfoResponse: RequisitionInfoResponse) {
                AppMethodBeat.i(501717)
                handleResponse(requisitionInfoResponse)
                AppMethodBeat.o(501717)
              }

              private fun handleResponse(requisitionInfoResponse: RequisitionInfoResponse) {
                AppMethodBeat.i(501716)
                OrderModifyPush.handleRequisitionInfo(requisitionInfoResponse)
                AppMethodBeat.o(501716)
              }

              override fun onError(e: Throwable) {
                AppMethodBeat.i(501718)
                e.printStackTrace()
                AppMethodBeat.o(501718)
              }

              override fun onComplete() {
              }
            })
      }
      AppMethodBeat.o(502496)
    } else {
      AppMethodBeat.o(502496)
    }
  }

  /**
   * Decides whether the current navigation destination survived the change by comparing coordinate
   * keys from CoordinateKeyBuilder; it does nothing when no end point is selected.
   */
  private fun handleRequisitionInfo(requisitionInfoResponse: RequisitionInfoResponse?) {
    AppMethodBeat.i(502497)
    val coordinateKeyBuilder = CoordinateKeyBuilder()
    val endPoi = RouteSelectionState.getEndPoi() ?: run {
      AppMethodBeat.o(502497)
      return
    }
    val key = coordinateKeyBuilder.buildKey(endPoi.lat, endPoi.lon)
    val data = requisitionInfoResponse?.data
    //在oldList中查找与当前终点坐标相同的项
    var idx = -1
    // The loop has no break, so idx ends as the last matching index; a lat or lon that is missing
    // or not numeric is treated as 0.0.
    data?.oldList?.forEachIndexed { index, requisitionInfo ->
      val lat = requisitionInfo?.lat?.toDoubleOrNull() ?: 0.0
      val lon = requisitionInfo?.lon?.toDoubleOrNull() ?: 0.0
      val destKey = coordinateKeyBuilder.buildKey(lat, lon)
      if (destKey == key) {
        idx = index
      }
    }
    // No oldList entry matches the end point: the change does not touch it, navigation goes on.
    if (idx < 0) {
      AppMethodBeat.o(502497)
      return
    }
    val newList = data?.newList
    // newList is read by position, so its entries line up one to one with oldList.
    if (!newList.isNullOrEmpty() && idx <= newList.size - 1) {
      if (newList[idx] == null) {
        //说明选择的终点被取消
        stopNavigation()
        //隐藏缩略图
        val pluginRealActivity = getTopPluginActivity()
        // The thumbnail is hidden only when the top activity can be resolved.
        if (pluginRealActivity != null) {
          BridgeApp.NaviThumbnailBridge.hideNaviThumbnailView(pluginRealActivity)
        }
        AppMethodBeat.o(502497)
      } else {
        AppMethodBeat.o(502497)
      }
    } else {
      //停止导航任务
      stopNavigation()
      //隐藏缩略图
      val pluginRealActivity = getTopPluginActivity()
      if (pluginRealActivity != null) {
        BridgeApp.NaviThumbnailBridge.hideNaviThumbnailView(pluginRealActivity)
      }
      AppMethodBeat.o(502497)
    }
  }

  /**
   * Resolves the top alive activity through the plugin controller the same way onPushData does, or
   * returns null when no activity is alive.
   */
  private fun getTopPluginActivity(): Activity? {
    AppMethodBeat.i(502498)
    val activityStack = ActivityStack.getInstance()
    val allAliveActivities = activityStack.allAliveActivities
    if (allAliveActivities != null && allAliveActivities.size > 0) {
      val pluginRealActivity =
        ApiManager.getImpl(IPluginController::class.java).getPluginRealActivity(
          allAliveActivities[allAliveActivities.size - 1]
        )

      AppMethodBeat.o(502498)
      return pluginRealActivity
    } else {
      AppMethodBeat.o(502498)
      return null
    }
  }

  /**
   * Reads orderId from the current navigation URI's query; it returns null when the parameter is
   * absent.
   */
  private fun getOrderIdParam(): String? {
    AppMethodBeat.i(502499)
    val uri = NavOrderManager.getCurrentNavUri()
    val orderId = uri.getQueryParameter("orderId")
    AppMethodBeat.o(502499)
    return orderId
  }
}
