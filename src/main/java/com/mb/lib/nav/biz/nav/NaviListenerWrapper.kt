/*
 * Handles navigation engine callbacks for NavigationActivity and turns a few of them into activity
 * and view model actions. Each non-null info update goes to the view model's live data and is
 * checked against the trade monitor threshold in MbMapManager's nav state. Arrival, or the end of
 * emulated navigation, finishes the activity, first reporting and jumping to the end page when
 * MbMapManager says the trip has arrived. A successful route calculation of type 0 starts
 * navigation, and a failed one shows a toast. Every other callback forwards to a reflection proxy
 * whose handler only returns Unit, so those callbacks have no effect. Each method brackets its
 * body with AppMethodBeat.i and AppMethodBeat.o using the same id, and every return path reaches
 * the o call once.
 */
package com.mb.lib.nav.biz.nav

import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.common.api.rsp.navi.TradeBtnMonitorContent
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapCalcRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapLaneInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapModelCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviRouteNotifyData
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapServiceAreaInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBInnerNaviInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviCongestionInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviPath
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener
import com.solnorix.widget.toast.ToastUtil
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * NavigationActivity 使用的导航回调实现
 */
internal class NaviListenerWrapper(private val activity: NavigationActivity) : IMBAMapNaviListener {
    /**
     * Kotlin runs init blocks and property initializers in declaration order. This block therefore
     * runs before delegate is built, and the block after it runs once delegate exists. Together
     * the two calls share one id and bracket the creation of delegate.
     */
    init {
        AppMethodBeat.i(513899)
    }

    // 使用动态代理创建空实现的监听器
    private val delegate: IMBAMapNaviListener = Proxy.newProxyInstance(
        IMBAMapNaviListener::class.java.classLoader,
        arrayOf(IMBAMapNaviListener::class.java),
        NoOpInvocationHandler
    ) as IMBAMapNaviListener

    init {
        AppMethodBeat.o(513899)
    }

    /**
     * Stateless singleton handler behind delegate. invoke ignores the method and its arguments and
     * returns Unit for every call, so each call made through the proxy does nothing.
     */
    object NoOpInvocationHandler : InvocationHandler {
        init {
            AppMethodBeat.i(514426)
            AppMethodBeat.o(514426)
        }

        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
            AppMethodBeat.i(514425)
            // 默认空实现：忽略所有方法调用
            val result = Unit
            AppMethodBeat.o(514425)
            return result
        }
    }

    /**
     * A null update only reaches the debug log. A non-null update is assigned to naviInfoLiveData,
     * and setting a LiveData value this way has to happen on the main thread. The trade monitor is
     * notified only when it exists, its flag is on and its distance is strictly greater than
     * pathRetainDistance. For example, 1000 against 800 notifies, but 800 against 800 does not.
     * The notification repeats on every update while this holds.
     */
    override fun onNaviInfoUpdate(naviInfo: MBNaviInfo?) {
        AppMethodBeat.i(513894)
        NavLog.logDebug("onNaviInfoUpdate = ${naviInfo?.pathRetainDistance}")
        naviInfo?.let {
            activity.viewModel.naviInfoLiveData.value = it

            val monitorContent: TradeBtnMonitorContent? =
                MbMapManager.getNavState().tradeMonitor
            if (monitorContent != null &&
                monitorContent.monitorFlag &&
                monitorContent.distance > it.pathRetainDistance) {
                activity.viewModel.notifyTradeMonitor()
            }
            // The early return leaves the let block, so the o call is made here to close the
            // bracket. The null path closes it at the end of the method instead.
            AppMethodBeat.o(513894)
            return
        }
        AppMethodBeat.o(513894)
    }

    /**
     * The activity is finished in every case. reportImprove and then jumpNavEndFinish run before
     * finish only when MbMapManager.isArrived() is true.
     */
    override fun onArriveDestination() {
        AppMethodBeat.i(513895)
        if (MbMapManager.isArrived()) {
            activity.reportImprove()
            activity.jumpNavEndFinish()
        }
        activity.finish()
        AppMethodBeat.o(513895)
    }

    /**
     * The end of emulated navigation reuses the arrival path, so the same isArrived check applies
     * and the activity is finished the same way.
     */
    override fun onEndEmulatorNavi() {
        AppMethodBeat.i(513896)
        onArriveDestination()
        AppMethodBeat.o(513896)
    }

    /**
     * Navigation starts only for a non-null result whose getCalcRouteType() is 0. Other types and
     * a null result are ignored. The call passes the simulate flag from the view data, the paths
     * currently held by activity.naviApi wrapped in a path group, and the page alias.
     */
    override fun onCalculateRouteSuccess(routeResult: MBAMapCalcRouteResult?) {
        AppMethodBeat.i(513897)
        routeResult?.let {
            if (it.getCalcRouteType() == 0) {
                MbMapManager.startNavi(activity.viewModel.viewData.isSimulate(), MBAMapNaviPathGroup(activity.naviApi.naviPaths), activity.getPageAlias())
            }
            AppMethodBeat.o(513897)
            return
        }
        AppMethodBeat.o(513897)
    }

    /**
     * This only shows a toast and leaves the activity open. When routeResult or its error
     * description is null, the description part of the message is empty.
     */
    override fun onCalculateRouteFailure(routeResult: MBAMapCalcRouteResult?) {
        AppMethodBeat.i(513898)
        ToastUtil.showToast(activity, "路线规划失败 ：${routeResult?.getErrorDescription() ?: ""} , 请重试")
        AppMethodBeat.o(513898)
    }

    // 其余接口方法：委托给空实现
    override fun hideCross() {
        // hideCross and every override below it only call the same method on delegate. Apart from
        // the paired i and o calls, they therefore do nothing. To react to one of these callbacks,
        // replace its delegate call with real handling.
        AppMethodBeat.i(513900)
        delegate.hideCross()
        AppMethodBeat.o(513900)
    }

    override fun hideLaneInfo() {
        AppMethodBeat.i(513901)
        delegate.hideLaneInfo()
        AppMethodBeat.o(513901)
    }

    override fun hideModeCross() {
        AppMethodBeat.i(513902)
        delegate.hideModeCross()
        AppMethodBeat.o(513902)
    }

    override fun onArrivedWayPoint(i: Int) {
        AppMethodBeat.i(513903)
        delegate.onArrivedWayPoint(i)
        AppMethodBeat.o(513903)
    }

    override fun onGetNavigationText(i: Int, s: String?) {
        AppMethodBeat.i(513904)
        delegate.onGetNavigationText(i, s)
        AppMethodBeat.o(513904)
    }

    override fun onGpsOpenStatus(enabled: Boolean) {
        AppMethodBeat.i(513905)
        delegate.onGpsOpenStatus(enabled)
        AppMethodBeat.o(513905)
    }

    override fun onGpsSignalWeak(weak: Boolean) {
        AppMethodBeat.i(513906)
        delegate.onGpsSignalWeak(weak)
        AppMethodBeat.o(513906)
    }

    override fun onInitNaviFailure() {
        AppMethodBeat.i(513907)
        delegate.onInitNaviFailure()
        AppMethodBeat.o(513907)
    }

    override fun onInitNaviSuccess() {
        AppMethodBeat.i(513908)
        delegate.onInitNaviSuccess()
        AppMethodBeat.o(513908)
    }

    override fun onInnerNaviInfoUpdate(inner: MBInnerNaviInfo?) {
        AppMethodBeat.i(513909)
        delegate.onInnerNaviInfoUpdate(inner)
        AppMethodBeat.o(513909)
    }

    /**
     * This array overload forwards separately from the single-item overload above, so each one has
     * to be changed on its own.
     */
    override fun onInnerNaviInfoUpdate(infos: Array<out MBInnerNaviInfo?>?) {
        AppMethodBeat.i(513910)
        delegate.onInnerNaviInfoUpdate(infos)
        AppMethodBeat.o(513910)
    }

    override fun onLocationChange(location: MBAMapNaviLocation?) {
        AppMethodBeat.i(513911)
        delegate.onLocationChange(location)
        AppMethodBeat.o(513911)
    }

    override fun onNaviRouteNotify(notify: MBAMapNaviRouteNotifyData?) {
        AppMethodBeat.i(513912)
        delegate.onNaviRouteNotify(notify)
        AppMethodBeat.o(513912)
    }

    override fun onPlayRing(i: Int) {
        AppMethodBeat.i(513913)
        delegate.onPlayRing(i)
        AppMethodBeat.o(513913)
    }

    override fun onReCalculateRouteForTrafficJam() {
        AppMethodBeat.i(513914)
        delegate.onReCalculateRouteForTrafficJam()
        AppMethodBeat.o(513914)
    }

    override fun onReCalculateRouteForYaw() {
        AppMethodBeat.i(513915)
        delegate.onReCalculateRouteForYaw()
        AppMethodBeat.o(513915)
    }

    override fun onSelectRouteId(i: Int) {
        AppMethodBeat.i(513916)
        delegate.onSelectRouteId(i)
        AppMethodBeat.o(513916)
    }

    override fun onServiceAreaUpdate(areas: Array<out MBAMapServiceAreaInfo?>?) {
        AppMethodBeat.i(513917)
        delegate.onServiceAreaUpdate(areas)
        AppMethodBeat.o(513917)
    }

    override fun onStartNavi(i: Int) {
        AppMethodBeat.i(513918)
        delegate.onStartNavi(i)
        AppMethodBeat.o(513918)
    }

    override fun onStopNavi() {
        AppMethodBeat.i(513919)
        delegate.onStopNavi()
        AppMethodBeat.o(513919)
    }

    override fun onSuggestChangePath(p0: Long, p1: Long, p2: Int, p3: String?) {
        AppMethodBeat.i(513920)
        delegate.onSuggestChangePath(p0, p1, p2, p3)
        AppMethodBeat.o(513920)
    }

    override fun onTrafficStatusUpdate() {
        AppMethodBeat.i(513921)
        delegate.onTrafficStatusUpdate()
        AppMethodBeat.o(513921)
    }

    override fun onUpdateGpsSignalStrength(level: Int) {
        AppMethodBeat.i(513922)
        delegate.onUpdateGpsSignalStrength(level)
        AppMethodBeat.o(513922)
    }

    override fun onUpdateNaviPath() {
        AppMethodBeat.i(513923)
        delegate.onUpdateNaviPath()
        AppMethodBeat.o(513923)
    }

    override fun onUpdateTmcStatus(congestionInfo: MBNaviCongestionInfo?) {
        AppMethodBeat.i(513924)
        delegate.onUpdateTmcStatus(congestionInfo)
        AppMethodBeat.o(513924)
    }

    override fun showCross(cross: MBAMapNaviCross?) {
        AppMethodBeat.i(513925)
        delegate.showCross(cross)
        AppMethodBeat.o(513925)
    }

    override fun showLaneInfo(laneInfo: MBAMapLaneInfo?) {
        AppMethodBeat.i(513926)
        delegate.showLaneInfo(laneInfo)
        AppMethodBeat.o(513926)
    }

    override fun showModeCross(modeCross: MBAMapModelCross?) {
        AppMethodBeat.i(513927)
        delegate.showModeCross(modeCross)
        AppMethodBeat.o(513927)
    }

    override fun updataBackupPath(paths: Array<out MBNaviPath?>?) {
        AppMethodBeat.i(513928)
        delegate.updataBackupPath(paths)
        AppMethodBeat.o(513928)
    }

    override fun updateCameraInfo(cameras: Array<out MBAMapNaviCameraInfo?>?) {
        AppMethodBeat.i(513929)
        delegate.updateCameraInfo(cameras)
        AppMethodBeat.o(513929)
    }

    override fun updateIntervalCameraInfo(
        p0: MBAMapNaviCameraInfo?,
        p1: MBAMapNaviCameraInfo?,
        p2: Int
    ) {
        AppMethodBeat.i(513930)
        delegate.updateIntervalCameraInfo(p0, p1, p2)
        AppMethodBeat.o(513930)
    }
}
