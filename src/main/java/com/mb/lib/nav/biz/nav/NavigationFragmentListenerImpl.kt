/*
 * Carries out navigation-fragment actions on the owning NavigationActivity. Most actions first log
 * an EventTracker event, then change the navi view, call naviApi or update the activity's view
 * model. Settings changes come back through a NavSettingDialog whose NaviSettingChangeListener
 * holds this instance. Report taps are filtered by ActionThrottle, keyed by the tapped view's id.
 * Several actions are written twice, once to the view and once to the view model, so both must be
 * kept in step when edited.
 */
package com.mb.lib.nav.biz.nav

import android.view.View
import com.mb.lib.nav.biz.helper.NavActivityManager
import com.mb.lib.nav.biz.helper.ToastHelper
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.dialog.nav.NavSettingDialog
import com.mb.lib.nav.lib.common.manager.ActivityStackManager
import com.mb.lib.nav.lib.common.manager.mbmap.NavSettingHelper
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.util.click.ActionThrottle
import com.solnorix.phantom.plugin.amap.base.track.EventTracker
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviCongestionInfo
import java.lang.reflect.Proxy

/**
 * Navigation Fragment 监听器实现
 */
class NavigationFragmentListenerImpl(internal val activity: NavigationActivity) : INavigationFragmentListener {

    private val proxy: INavigationFragmentListener = Proxy.newProxyInstance(
        INavigationFragmentListener::class.java.classLoader,
        arrayOf(INavigationFragmentListener::class.java),
        NoOpInvocationHandler
    ) as INavigationFragmentListener

    override fun restoreShowMode() {
        activity.naviView?.setShowMode(1)
    }

    override fun closeNavigation() {
        EventTracker.trackEvent("navigation_shishidaohang", "daohang_guanbi")
        activity.showExitDialog()
    }

    override fun openSettings() {
        EventTracker.trackEvent("navigation_shishidaohang", "daohang_shezhi")
        val dialog = NavSettingDialog(activity, activity.viewModel.navActive)
        // The listener gets this instance, so choices made in the dialog come back to the same
        // activity.
        dialog.setListener(NaviSettingChangeListener(this))
        dialog.show()
        registerDialog(dialog)
    }

    override fun setTrafficLineEnabled(isTrafficLine: Boolean) {
        EventTracker.trackEvent("navigation_shishidaohang", "daohang_lukuang")
        // The options are changed and then set back on naviView, and the flag is copied into the
        // view model's naviOptions. When naviView is null both view steps are skipped, but the
        // view model is still updated.
        val viewOptions = activity.naviView?.viewOptions
        viewOptions?.isTrafficLine = isTrafficLine
        activity.naviView?.viewOptions = viewOptions
        activity.viewModel.naviOptions.isTrafficLine = isTrafficLine
    }

    override fun setBroadcastEnabled(isBroadcast: Boolean) {
        EventTracker.trackEvent("navigation_shishidaohang", "daohang_bobao")
        val settingData = NavSettingHelper.getSettingData()
        // Maps the flag to broadcast mode 2 when on and 0 when off, then saves it. The stored mode
        // is then published; for example, false saves 0 and publishes 0.
        if (isBroadcast) {
            settingData.mBroadcastMode = 2
        } else {
            settingData.mBroadcastMode = 0
        }
        NavSettingHelper.setSettingData(settingData)
        activity.viewModel.broadcastModeLiveData.value = settingData.mBroadcastMode
    }

    override fun recalculateRoute() {
        ToastHelper.showToast("已重新规划")
        // The strategy is read from the saved settings at call time. After that the TTS message
        // plays and show mode switches to 2.
        activity.naviApi.reCalculateRoute(NavSettingHelper.convertStrategy())
        activity.naviApi.playTTS("正在重新规划路线", true)
        activity.naviView?.setShowMode(2)
    }

    override fun toggleFullView(isFullView: Boolean) {
        // true selects show mode 1 and false selects 2, each with its own tracking event.
        if (isFullView) {
            EventTracker.trackEvent("navigation_shishidaohang", "daohang_tuichuquanlan")
            activity.naviView?.setShowMode(1)
        } else {
            EventTracker.trackEvent("navigation_shishidaohang", "daohang_quanlan")
            activity.naviView?.setShowMode(2)
        }
    }

    override fun onViewClicked(v: View) {
        val param = HashMap<String, Any>()
        param["track_isLogin"] = UserSession.hasValidSession()
        EventTracker.trackEvent("navigation_shishidaohang", "report", param)
        // Tracking fires on every tap, while ActionThrottle decides per view id whether
        // PageReportTask runs.
        ActionThrottle.throttle(v.id, PageReportTask(this))
    }

    override fun enableParallelRoad(isParallelRoad: Boolean) {
        // The argument is ignored; this method always passes 2, and disableParallelRoad always
        // passes 1.
        activity.naviApi.switchParallelRoad(2)
    }

    override fun disableParallelRoad(isParallelRoad: Boolean) {
        activity.naviApi.switchParallelRoad(1)
    }

    override fun onRouterClick(v: View) {
        NavRouter.NavPageRouter.openNavInfoCenter(activity)
    }

    override fun updateCongestionInfo(congestion: MBNaviCongestionInfo?) {
        activity.viewModel.updateCongestionInfo(congestion)
    }

    override fun exitNavigation() {
        // Both branches finish this activity. Only when direct_return is not "1" are other
        // activities finished as well, and the bundle cleanup there also needs isExitTraceEnabled.
        if (activity.viewModel.reqStartNav.direct_return == "1") {
            activity.finish()
        } else {
            activity.finish()
            if (NavConfig.Switches.isExitTraceEnabled) {
                NavActivityManager.finishBundleActivities("nav")
            }
            ActivityStackManager.getInstance().finishAmapActivitiesExceptNavigation()
        }
    }
}
