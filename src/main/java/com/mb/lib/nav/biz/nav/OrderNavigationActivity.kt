/*
 * Runs navigation for a driver's order and keeps the destination in step with the order's polled
 * status. start() packs the request into extras and setupWindow() parses them.
 * requestLocationPermission() then gets a fix, installs the carpool status view and starts polling
 * the current order; for order type 2 only, it also builds the carpool order dialog.
 * statusListener handles each status change: it updates the status text and view, may move the
 * destination, may ask the user to pick one, or opens the exit dialog. currentOrderRef holds the
 * polled order id, which the listener, dialogs and end page share.
 */
package com.mb.lib.nav.biz.nav

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.locator.NavServiceHolder
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.track.NavTracker
import com.mb.lib.nav.lib.base.util.ParamBuilder
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.base.util.rx.SafeObserver
import com.mb.lib.nav.lib.base.util.rx.SafeSingleObserver
import com.mb.lib.nav.lib.common.api.ApiComm
import com.mb.lib.nav.lib.common.api.ordernavi.YmmProxyRequest
import com.mb.lib.nav.lib.common.bean.ordernavi.ModifyOrderModel
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.config.NavgationAlertConfig
import com.mb.lib.nav.lib.common.dialog.nav.NavBackQuitDialog
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.CarpoolOrderDialog
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.DriverOrderStore
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.OrderDestinationSelector
import com.mb.lib.nav.lib.common.manager.ActivityStackManager
import com.mb.lib.nav.lib.common.manager.NaviSettingStore
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.mb.lib.nav.lib.common.manager.mbmap.MapLocationHelper
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.router.bean.GetTrackBeanV2
import com.mb.lib.nav.lib.common.router.bean.JumpOrderNavEnd
import com.mb.lib.nav.lib.common.router.bean.nav.req.ReqStartNav
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.mb.lib.nav.lib.common.widget.nav.carpool.CarpoolOrderView
import com.mb.lib.nav.lib.common.widget.nav.carpool.OrderStatusPoller
import com.mb.lib.network.core.Call
import com.mb.lib.network.error.ErrorInfo
import com.solnorix.dialog.AbsWLQQDialog
import com.solnorix.dialog.ConfirmDialog
import com.solnorix.dialog.listener.DialogButtonAdapter
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession
import com.solnorix.phantom.plugin.amap.base.track.EventTracker
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapQuery
import com.solnorix.utils.AppContext
import com.solnorix.utils.LogUtil as Logger
import com.solnorix.utils.collections.CollectionUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicReference

class OrderNavigationActivity : NavigationActivity() {

    /**
     * Polls order status and reports to statusListener; it is created in showNewsDialog and stays
     * null until then, and every use here goes through a null-safe call.
     */
    private var orderNaviView: OrderStatusPoller? = null
    /**
     * Created only for order type 2; otherwise it stays null and show() and fetchOrders() on it do
     * nothing.
     */
    private var carpoolDialog: CarpoolOrderDialog? = null
    /**
     * Id of the order being polled and shown; it starts as the stored order id and is replaced
     * when a carpool order is picked, and status updates for any other id are dropped.
     */
    private val currentOrderRef = AtomicReference<String>(DriverOrderStore().getOrderId())
    // Initial order id; cleared after the first status update
    private var currentOrderId: String? = DriverOrderStore().getOrderId()
    /**
     * Built on first access through observeViewModel(), so every caller gets the same view
     * instance.
     */
    private val carpoolCustomViewLazy = lazy { CarpoolOrderView(this) }
    /**
     * Collects the subscriptions made in runButtonCommand and handleUnknownStatusFor.
     */
    private val disposables = CompositeDisposable()

    companion object {
        @JvmStatic
        fun start(context: Context, req: ReqStartNav, isSimulate: Boolean, trackParam: Map<String, *>?) {
            // The request and optional track params travel as JSON string extras; a null
            // trackParam puts a null extra.
            val intent = Intent(context, OrderNavigationActivity::class.java)
            intent.putExtra("extra_router_data", JsonUtils2.toJson(req))
            intent.putExtra("extra_simulate_flag", isSimulate)
            intent.putExtra("extra_track_param", trackParam?.let { JsonUtils2.toJson(it) })
            NavTracker.trackEvent("pv__order_nav", "start_order_navi_inner", extra = mapOf("start_simulate" to isSimulate.toString(), "start_nav_req" to JsonUtils2.toJson(req), "start_nav_trackParam" to JsonUtils2.toJson(trackParam)))

            context.startActivity(intent)
        }
    }

    override fun setupStatusBar() {}

    override fun getLayoutId(): Int {
        return R.layout.nav_activity_order_navigation
    }

    override fun setupWindow() {
        isMapExpanded = true

        val naviSetting = NaviSettingStore.getNaviSetting()

        // Intent extras are parsed first, then the stored navigation setting is applied to the
        // view model.
        viewModel.parseIntent(intent)
        viewModel.applyNaviSetting(naviSetting)
        NavTracker.trackError("OrderNavigationActivity start init", "OrderNavigationActivity start init", null)
    }

    override fun requestLocationPermission() {

        // First location fix; failures are ignored, so without a fix onLocationReady is not called
        // from here.
        MapLocationHelper.requestLocation3(this, callback = object : IMapQuery.ILocationCallback {
            override fun locSuccess(location: MBMapLocation?) {
                if (location != null) {
                    viewModel.setMapLocation(location)
                    onLocationReady(location)
                }
            }

            override fun locFail(errCode: Int, message: String?) {
            }
        })

        // Order matters: the custom view and its callbacks go in first, polling starts next, and
        // the carpool dialog is built last; a status change handled before the dialog exists makes
        // showAddress do nothing.
        removeMarker()
        showNewsDialog()
        fetchRemindGasStation()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener before clearing the current order from the poller.
        orderNaviView?.removeListener(statusListener)
        orderNaviView?.clearOrder(currentOrderRef.get())
    }

    private fun removeMarker() {
        // The route switch button opens the carpool dialog; the status button opens the button
        // dialog for the latest polled status of the current order. After that, the view is placed
        // in the custom container.
        observeViewModel().setCarpoolCustomCallback(object : CarpoolOrderView.CarpoolCallback {
            override fun onRouteSwitch() {
                carpoolDialog?.show()
            }

            override fun onStatusClick() {
                NavTracker.trackError("OrderNavigationActivity onStatusClick", "OrderNavigationActivity onStatusClick", null)
                showStatusDialog(orderNaviView?.getStatus(currentOrderRef.get()))
            }
        })
        setCustomView(observeViewModel())
    }

    private fun showNewsDialog() {

        // A new poller is made on each call and starts with whichever id currentOrderRef holds at
        // that moment.
        orderNaviView = OrderStatusPoller()
        orderNaviView?.addListener(statusListener)
        orderNaviView?.startPolling(currentOrderRef.get())
    }

    private fun fetchRemindGasStation() {

        // Route switching is only offered for order type 2
        if (DriverOrderStore().getOrderType() != 2) {
            // Other order types get no carpool dialog, so carpoolDialog stays null and the route
            // button stays hidden.
            observeViewModel().setRouteVisibility(View.GONE)
            return
        }

        // The dialog reads the current order and position through this provider; with no location
        // yet it receives 0.0, 0.0.
        carpoolDialog = CarpoolOrderDialog.create(this, object : CarpoolOrderDialog.CurrentOrderProvider {
            override fun getCurrentOrderId() = currentOrderRef.get()

            override fun getCurrentLocation(): MBLatLng {
                return MBLatLng(viewModel.location?.latitude ?: 0.0, viewModel.location?.longitude ?: 0.0)
            }
        })

        carpoolDialog?.setListener(object : CarpoolOrderDialog.OrderListener {
            override fun onPick(orderId: String, latLng: MBLatLng) {
                applyCarpoolTarget(orderId, latLng.latitude, latLng.longitude)
            }

            override fun onLoadState(hasLoadingOrders: Boolean, hasAllCancel: Boolean) {
                // The route button is hidden only when both flags are true; loading orders that
                // are not all cancelled, for example, keep it visible.
                if (hasLoadingOrders && hasAllCancel) {
                    observeViewModel().setRouteVisibility(View.GONE)
                } else {
                    observeViewModel().setRouteVisibility(View.VISIBLE)
                }
            }
        })

        // Once a fresh fix arrives, the current order's carpool list is loaded.
        showFastEntrance()
    }

    private fun applyCarpoolTarget(orderId: String, lat: Double, lng: Double) {
        // Map state is cleared before the picked order's position is planned as the new
        // destination.
        MbMapManager.clearState()
        ensureLocationReady(MBLatLng(lat, lng))

        // Switch polling from the previous order to the picked one
        orderNaviView?.clearOrder(currentOrderRef.getAndSet(orderId))
        orderNaviView?.startPolling(currentOrderRef.get())
        // Reloads the dialog's order list for the newly picked order.
        showAddress(orderId)
    }

    /**
     * Makes the target the destination and plans to it from the activity's location; with no
     * location yet, asks for a fix first.
     */
    private fun ensureLocationReady(target: MBLatLng) {
        viewModel.reqStartNav.extra?.destination?.let { destination ->
            destination.lat = target.latitude
            destination.lon = target.longitude
            viewModel.location?.let { onLocationReady(it) }
        }
        // Also reached when the request has no destination: a fix is still requested, and on
        // success onLocationReady runs with the destination unchanged.
        if (viewModel.location == null) {
            MapLocationHelper.requestLocation3(this, callback = object : IMapQuery.ILocationCallback {
                override fun locSuccess(location: MBMapLocation?) {
                    if (location != null) {
                        viewModel.setMapLocation(location)
                        onLocationReady(location)
                    }
                }

                override fun locFail(errCode: Int, message: String?) {
                }
            })
        }
    }

    private val statusListener = object : OrderStatusPoller.OrderStatusListener {
        // The parameter currentOrderId shadows the field of the same name, so the field is reached
        // through this@OrderNavigationActivity.
        override fun onStatusChanged(currentOrderId: String, oldStatus: YmmOrderStatus?, status: YmmOrderStatus) {
            NavLog.logVerbose("onStatusChange, status = $status", "OrderNavigationActivity")
            // Drops updates for orders that are no longer current, such as the previous order
            // after a carpool pick.
            if (!ObjectHelper.equals(currentOrderId, currentOrderRef.get())) {
                return
            }
            // Status code 6 opens the exit dialog and skips the rest of the update.
            if (status.status == 6) {
                showExitDialog()
                return
            }
            // Status -1 opens the destination selector only when the initial id is empty. That
            // holds from the second update on, because the field is cleared just below, or when no
            // order id was stored at start.
            if (status.status == -1 && TextUtils.isEmpty(this@OrderNavigationActivity.currentOrderId)) {
                handleUnknownStatusFor(currentOrderId, status)
            }
            this@OrderNavigationActivity.currentOrderId = null
            // A null oldStatus marks the first report for this order, which only updates the text
            // and view. Later reports also reload the carpool list and may move the destination.
            if (ObjectHelper.equals(oldStatus, null)) {
                NavLog.logVerbose("onStatusChange, is first", "OrderNavigationActivity")
            } else {
                showAddress(currentOrderId)
                refreshCarpoolTarget(status)
            }
            showStatusDesc(status)
            updateCustomStatus(status)
        }
    }

    private fun updateCustomStatus(status: YmmOrderStatus) {
        observeViewModel().updateStatus(status)
    }

    private fun showAddress(orderId: String) {
        carpoolDialog?.fetchOrders(orderId)
    }

    private fun refreshCarpoolTarget(status: YmmOrderStatus) {
        // The destination moves only when the status lists exactly one address; zero or several
        // addresses leave it unchanged.
        if (CollectionUtils.isEmpty(status.address)) return
        val count = CollectionUtils.count(status.address.iterator())
        if (count != 1) return
        val address = status.address[0]
        ensureLocationReady(MBLatLng(address.lat, address.lon))
        NavLog.logVerbose("refreshCarpoolTarget = ${address.name}", "OrderNavigationActivity")
    }

    private fun showStatusDialog(status: YmmOrderStatus?) {
        // At least two buttons are needed; any buttons after the first two are ignored.
        status ?: return
        if (CollectionUtils.isEmpty(status.buttons)) {
            Toast.makeText(applicationContext, "显示状态弹框失败，没有按钮数据", Toast.LENGTH_SHORT).show()
            return
        } else if (status.buttons.size < 2) {
            Toast.makeText(applicationContext, "显示状态弹框失败，列表长度错误", Toast.LENGTH_SHORT).show()
            return
        }

        val leftButton = status.buttons[0]
        val rightButton = status.buttons[1]

        val dialog = ConfirmDialog(this, R.style.nav_Dialog_Style)
        dialog.setGravity(8)
        dialog.setTextSize(18f)
        dialog.setMessage(status.tips)
        dialog.setLeftButtonColor(AppContext.getContext().resources.getColor(R.color.color_333333))
        dialog.setLeftButtonText(leftButton.buttonName)
        dialog.setRightButtonColor(AppContext.getContext().resources.getColor(R.color.color_358ff3))
        dialog.setRightButtonText(rightButton.buttonName)
        // The positive click runs the first (left) button's command and the negative click runs
        // the second (right) one.
        dialog.setButtonListener(object : DialogButtonAdapter() {
            override fun onPositiveClick(dialog: AbsWLQQDialog, v: View) {
                runButtonCommand(leftButton)
            }

            override fun onNegativeClick(dialog: AbsWLQQDialog, v: View) {
                runButtonCommand(rightButton)
            }
        })
        dialog.show()
    }

    override fun showExitDialog() {
        val simulated = viewModel.navActive
        // The dialog texts come from a JSON config switch; a missing or unparsable value falls
        // back to the built-in title and button texts.
        val alertConfigStr = NavConfig.Switches.getExitAlertConfig()
        var navAlertConfig: NavgationAlertConfig? = null
        if (alertConfigStr != null) {
            try {
                navAlertConfig = Gson().fromJson(alertConfigStr, NavgationAlertConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (navAlertConfig == null) {
            navAlertConfig = NavgationAlertConfig()
            navAlertConfig.title = "退出导航"
            navAlertConfig.leftButtonText = "确定"
            navAlertConfig.rightButtonText = "取消"
        }
        val dialog = NavBackQuitDialog(this, navAlertConfig, simulated)
        dialog.setListener(object : NavBackQuitDialog.BackQuitListener {
            override fun onGo() {
                // Choosing to go on only logs an event here.
                EventTracker.trackEvent("navigation_shishidaohang", "click_continue")
            }

            // Exit order: clear map state, record time (from the start time kept before the
            // clearing) and manual exit, open the end page, then finish this and the other map
            // activities.
            override fun onContinue() {
                EventTracker.trackEvent("navigation_shishidaohang", "back")
                val trackParams = viewModel.trackParams + ("startTime" to MbMapManager.getNaviInfo().startTime)
                MbMapManager.clearState()
                traceTime(trackParams)
                manualExitFinal()
                showBackgroundDialog()
                finish()
                ActivityStackManager.getInstance().finishAmapActivities()
            }
        })
        dialog.show()
        DialogTracker.trackDialogPv(200912)
        EventTracker.trackEvent("navigation_shishidaohang", "popup_map")
        registerDialog(dialog)
    }

    // Opens the order navigation end page with the recorded tracks
    private fun showBackgroundDialog() {
        // With no recorded form source no end page opens, but onContinue still finishes the
        // activity.
        val data = MbMapManager.getNavFormSource()
        if (data != null) {
            val items = data.records

            val rd = data.aggregate()
            val totalTime = System.currentTimeMillis()
            // Duration is now minus the aggregated start time; for example, now 1,600,000 and
            // start 1,000,000 give 600,000. Each record becomes a GetTrackBeanV2 carrying its
            // terminal, track and service ids and its start time.
            val endForm = JumpOrderNavEnd(rd.mileage.toFloat(), totalTime - rd.startTime, currentOrderRef.get(), items.map {
                val map = if (it.extra == null) null else Gson().fromJson<MutableMap<String, String>>(it.extra, object : TypeToken<Map<String, String>>() {}.type)
                GetTrackBeanV2(terminalId = it.tid, trackId = it.trid, serviceId = it.sid, startTime = it.startTime)
            })
            NavRouter.NavPageRouter.openOrderNavEnd(this, endForm)
        }
    }

    private fun runButtonCommand(cmd: YmmOrderStatus.Button) {
        // A button without a URL only writes a log entry.
        if (TextUtils.isEmpty(cmd.buttonUrl)) {
            Logger.error("OrderNavigationActivity", "executeBtnCmd, buttonUrl is null")
            return
        }

        // Wraps the callback-based modifyOrder call in a Single that is subscribed on the io
        // scheduler and observed on the main thread.
        val single = Single.create(SingleOnSubscribe<String> { e ->
            val request = YmmProxyRequest()
            request.ymmPath = cmd.buttonUrl
            val params = ParamBuilder()
                    .put("userId", UserSession.getUserProfile().userId)
                    .putAll(cmd.param)
                    .build()
            // The user id and the button's own params are written as JSON, then URL-encoded as a
            // single parameter value.
            request.ymmParameterStr = URLEncoder.encode(JsonUtils2.toJson(params))
            // Success emits the returned content. An error emits a plain Throwable and shows the
            // server message as a toast when that message is non-empty.
            NavServiceHolder.getInstance().getService(ApiComm::class.java).modifyOrder(request).enqueue(object : CallbackAdapter<ModifyOrderModel>(this@OrderNavigationActivity) {
                override fun onSuccess(model: ModifyOrderModel) {
                    e.onSuccess(model.content)
                }

                override fun onError(call: Call<ModifyOrderModel>, error: ErrorInfo) {
                    super.onError(call, error)
                    e.onError(Throwable())
                    val message = error.message
                    if (message != null && message.isNotEmpty()) {
                        Toast.makeText(this@OrderNavigationActivity, error.message, Toast.LENGTH_LONG).show()
                    }
                }
            })
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        single.subscribeWith(object : SafeSingleObserver<String>() {
            override fun onSuccess(result: String) {
                // After a successful command, polling stops for the current order.
                orderNaviView?.stopPolling(currentOrderRef.get())
            }

            override fun onError(err: Throwable) {
                Logger.error("OrderNavigationActivity", "executeBtnCmd, buttonUrl is null")
            }
        }).apply { disposables.add(this) }
    }

    private fun setCustomView(view: View) {
        // The container is emptied first, so repeated calls leave only one custom view in it.
        findViewById<LinearLayout>(R.id.tv_custom_view).removeAllViews()
        findViewById<LinearLayout>(R.id.tv_custom_view).addView(view)
    }

    private fun showStatusDesc(status: YmmOrderStatus) {
        val tvStatus = findViewById<TextView>(R.id.tv_carpool_status)
        tvStatus.text = status.statusDesc
    }

    // Lets the user pick a destination for an order in unknown state; only "end" addresses are applied
    private fun handleUnknownStatusFor(orderId: String, status: YmmOrderStatus) {
        // Any picked address becomes the destination at once, whatever its type. Only type "end"
        // also sends a load change request; other types end in an error that is only logged.
        OrderDestinationSelector(this, 1, status).selectDestination().flatMap { address ->
            ensureLocationReady(MBLatLng(address.lat, address.lon))
            if (ObjectHelper.equals(address.type, "end")) {
                OrderDestinationSelector.requestLoadChange(this@OrderNavigationActivity, orderId, address)
            } else {
                Observable.error<YmmOrderStatus.Address>(RuntimeException("address type is load"))
            }
        }.subscribeWith(object : SafeObserver<YmmOrderStatus.Address>() {
            override fun onNext(target: YmmOrderStatus.Address) {
                super.onNext(target)
                // Once the load change request emits, polling stops for the order the selector was
                // opened for.
                orderNaviView?.stopPolling(orderId)
            }

            override fun onError(err: Throwable) {
                super.onError(err)
                Logger.debug("OrderNavigationActivity", "msg = ${err.message}")
            }
        }).run { disposables.add(this) }
    }

    private fun showFastEntrance() {
        MapLocationHelper.requestLocation3(this, callback = object : IMapQuery.ILocationCallback {
            // Without a location nothing happens; with one, the location is stored in the view
            // model, but no route is planned here.
            override fun locSuccess(it: MBMapLocation?) {
                it ?: return
                viewModel.setMapLocation(it)
                val orderId = currentOrderRef.get()
                showAddress(orderId)
            }

            override fun locFail(errCode: Int, message: String?) {
            }
        })
    }

    private fun observeViewModel(): CarpoolOrderView {
        // The first access builds the CarpoolOrderView for this activity; later calls return that
        // same view.
        return carpoolCustomViewLazy.value
    }

}
