/*
 * Runs a landscape navigation screen: it binds LiveData from the shared NavViewModel to its
 * buttons and panels, and it passes button clicks on to a registered INavigationFragmentListener.
 * It also receives guidance callbacks from a map navigation object. NaviListenerDelegate is added
 * to that object in onAttach and removed in onDetach. It handles the camera, cross, lane, GPS,
 * congestion and location callbacks itself and passes every other callback to a dynamic proxy that
 * does nothing. When navigation info has via points, a five-second RxJava interval makes the left
 * panel switch between via info and plain navigation info. The naviInfo observer, startPolling and
 * onDetach all share refreshDisposable. newInstance3 builds the fragment reflectively and stores
 * its init data as JSON in the arguments.
 */
package com.mb.lib.nav.biz.nav

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.base.util.BitmapUtils
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.base.util.ext.setVisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.frame.base.BaseFragment
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.widget.nav.ThemeChangeListener
import com.mb.lib.nav.lib.common.widget.nav.landscape.NavLandscapeBottomView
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
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener
import com.solnorix.utils.AppContext
import com.solnorix.utils.display.DensityUtils as ScreenUtil
import com.lorvonix.lib.componentcore.ApiManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.nav_fragment_navigation_landscape.*
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

class NavigationLandscapeFragment : BaseFragment(), NavigationListenerRegistrar {

    /**
     * Scoped to the activity, so every fragment of that activity sees the same instance;
     * activity!! throws if this is first read before attach or after detach.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(NavViewModel::class.java)
    }
    /**
     * Created on first use, which is onAttach, so the listener is registered on the same object
     * that onDetach later removes it from.
     */
    private val mapNav by lazy {
        MapFacade.getMBAMapNav("navigation_shishidaohang")
    }

    /**
     * Set only through registerListener; every click and callback reaches it with ?., so while it
     * is null those actions are dropped.
     */
    private var listener: INavigationFragmentListener? = null
    /**
     * Holds the polling subscription; null or disposed means no polling is running, which
     * startPolling checks before subscribing again.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * One instance for the fragment's lifetime, so the remove call in onDetach matches the add in
     * onAttach.
     */
    private val naviListener = NaviListenerDelegate(this)

    override fun registerListener(listener: INavigationFragmentListener) {
        this.listener = listener
    }

    fun getListener() = listener

    override fun initData(savedInstanceState: Bundle?) {

    }


    override fun getLayout(): Int {
        return R.layout.nav_fragment_navigation_landscape
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Flag mapping for both buttons: null or 0 hides the button but keeps its layout space, 1
        // shows it unselected and 2 shows it selected. Any other value leaves the button as it
        // was. Both buttons then redraw from their new selection state.
        viewModel.parallelRoadLiveData.observe(viewLifecycleOwner, Observer {
            it?.parallelRoadStatusFlag.run {
                if (this == null || this == 0) {
                    btn_parallel_road.setVisibleOrInvisible(false)
                } else if (this == 1) {
                    btn_parallel_road.setVisibleOrInvisible(true)
                    btn_parallel_road.isSelected = false
                } else if (this == 2) {
                    btn_parallel_road.setVisibleOrInvisible(true)
                    btn_parallel_road.isSelected = true
                }
            }
            it?.elevatedRoadStatusFlag.run {
                if (this == null || this == 0) {
                    btn_elevated_road.setVisibleOrInvisible(false)
                } else if (this == 1) {
                    btn_elevated_road.setVisibleOrInvisible(true)
                    btn_elevated_road.isSelected = false
                } else if (this == 2) {
                    btn_elevated_road.setVisibleOrInvisible(true)
                    btn_elevated_road.isSelected = true
                }
            }
            btn_parallel_road.updateViewState()
            btn_elevated_road.updateViewState()
        })

        // Theme mode reaches only the direct children of the root view and of ll_content_view that
        // implement ThemeChangeListener; deeper views change only if those children pass it on.
        viewModel.intLiveData.observe(viewLifecycleOwner, Observer {
            (mRootView as? ViewGroup)?.children?.forEach { child ->
                (child as? ThemeChangeListener)?.setThemeMode(it)
            }
            ll_content_view.children.forEach { child ->
                (child as? ThemeChangeListener)?.setThemeMode(it)
            }
        })
        // A non-zero mode selects the voice button, gives that mode to mapNav and turns speech on.
        // Zero only deselects the button and turns speech off; setBroadcastMode is not called for
        // zero.
        viewModel.broadcastModeLiveData.observe(viewLifecycleOwner, Observer {
            if (it != 0) {
                btn_voice.isSelected = true
                mapNav.setBroadcastMode(it)
                viewModel.toggleSpeak(true)
            } else {
                btn_voice.isSelected = false
                viewModel.toggleSpeak(false)
            }
            btn_voice.updateViewState()
        })
        // true clears pause on the bottom view, hides the traffic button and selects the overview
        // button. false sets pause and shows the traffic button but leaves the overview selection
        // as it was.
        viewModel.lockMap.observe(viewLifecycleOwner, Observer {
            NavLog.logDebug("viewModel.lockMap = $it")
            view_bottom.setPauseNav(!it)
            btn_traffic.setVisible(!it)
            if (it) {
                btn_display_overview.isSelected = it
                btn_display_overview.updateViewState()
            }
        })
        // With via points the panel is left to polling; without them it is updated at once and any
        // running polling is stopped, so a stale via display cannot overwrite it.
        viewModel.naviInfoLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            if (null != it.toViaInfos && it.toViaInfos.isNotEmpty()) {
                startPolling()
            } else {
                ll_left_navi_view.updateNaviInfo(it)
                // The condition is also true when refreshDisposable is null, and the ?. call then
                // does nothing.
                if (refreshDisposable?.isDisposed != true) {
                    refreshDisposable?.dispose()
                }
            }
        })

        view_bottom.listener = object : NavLandscapeBottomView.BottomActionListener {
            override fun onExitClick() {
                getListener()?.closeNavigation()
            }

            override fun onSettingClick() {
                getListener()?.openSettings()
            }

            override fun onContinueClick() {
                getListener()?.restoreShowMode()
            }
        }

        btn_traffic.clickListener = { _, isSelected ->
            getListener()?.setTrafficLineEnabled(isSelected)
        }
        btn_voice.clickListener = { _, isSelected ->
            getListener()?.setBroadcastEnabled(isSelected)
        }
        // Hides the road switch buttons before recalculating; they return only when
        // parallelRoadLiveData reports a flag of 1 or 2 again.
        btn_refresh.clickListener = { _, _ ->
            btn_parallel_road.setVisibleOrInvisible(false)
            btn_elevated_road.setVisibleOrInvisible(false)
            getListener()?.recalculateRoute()
        }
        btn_display_overview.clickListener = { _, isSelected ->
            getListener()?.toggleFullView(isSelected)
        }
        // The button hides itself as soon as it is tapped, then reports the selection state it had
        // at click time.
        btn_parallel_road.clickListener = { view, isSelected ->
            view.setVisibleOrInvisible(false)
            getListener()?.disableParallelRoad(isSelected)
        }
        // The view comes from the IMapService implementation that ApiManager resolves.
        val trafficProgressView = (ApiManager.getImpl(IMapService::class.java) as IMapService).getTrafficProgressView(context, NavRouter.helper.createBizModel())


        // A view can have only one parent, so it is detached from any earlier container (for
        // example from a previous view of this fragment) before it is added; addView would
        // otherwise throw.
        group_progress_container.removeAllViews()
        (trafficProgressView?.view?.parent as? ViewGroup)?.removeView(trafficProgressView.view)
        group_progress_container.addView(trafficProgressView.view)
        NavLog.logDebug("setLazyTrafficProgressBarView it = ${trafficProgressView.view}")
        // Published so that other observers of the view model can reach the same progress view.
        viewModel.trafficProgressLiveData.value = trafficProgressView
        btn_traffic.isSelected = viewModel.viewData.isTrafficEnabled()
        btn_traffic.updateViewState()

    }

    /**
     * Scales the cross image to the screen width minus 20dp and keeps its aspect ratio; for
     * example a 1080px screen at density 3 gives 1080 - 60 = 1020px, and a 400x200 bitmap becomes
     * 1020x510. A null cross or null bitmap hides the view. The early return covers the case where
     * the fragment's view no longer exists, since callbacks can outlive it.
     */
    fun showCrossImage(bitmap: MBAMapNaviCross?) {
        if (ll_top_road_navi_image == null) return
        val image = bitmap?.bitmap
        if (null != image && bitmap != null) {
            ll_top_road_navi_image.setVisibleOrInvisible(true)
            val screenSize = ScreenUtil.getScreenSize(AppContext.getContext())
            val maxWidth = screenSize.x.toDouble() - ScreenUtil.dp2px(AppContext.getContext(), 20)
            val maxHeight = bitmap.height * maxWidth / 1.0 / bitmap.width
            val params = ll_top_road_navi_image.layoutParams
            params.width = maxWidth.toInt()
            params.height = maxHeight.toInt()
            ll_top_road_navi_image.layoutParams = params
            // Rounds the corners with a 3dp radius. If the result is null, the view is still shown
            // and resized but keeps its previous image.
            val blurBmp = BitmapUtils.toRoundCorner(image, ScreenUtil.dp2px(AppContext.getContext(), 3), 15)
            if (null != blurBmp) {
                ll_top_road_navi_image.setImageBitmap(blurBmp)
            }
        } else {//清空
            ll_top_road_navi_image.setVisibleOrInvisible(false)
        }
    }

    /**
     * The listener is added before the view exists, so callbacks can arrive while the synthetic
     * views are null; the delegate reaches them with ?.
     */
    override fun onAttach(context: Context) {
        NavLog.logDebug("onAttach ${this}")
        super.onAttach(context)
        mapNav.addAMapNaviListener(naviListener)
    }

    /**
     * Stops polling and unregisters the listener, mirroring onAttach, so no callback or timer tick
     * reaches a detached fragment.
     */
    override fun onDetach() {
        NavLog.logDebug("onDetach ${this}")
        super.onDetach()
        refreshDisposable?.dispose()
        mapNav.removeAMapNaviListener(naviListener)
    }

    /**
     * The guard keeps a single running subscription. interval(0, 5) ticks at once and then every
     * five seconds on the main thread, with id false, true, false and so on. The first tick shows
     * plain navigation info, the next via info, and they keep alternating.
     */
    private fun startPolling() {
        if (null != refreshDisposable && !refreshDisposable!!.isDisposed) return
        var id = false
        refreshDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateNaviRoad(id)
                id = !id
            }
    }

    /**
     * Reads the latest naviInfo value on each tick, not the value that started polling; if that
     * value is null, the tick does nothing.
     */
    private fun updateNaviRoad(toVia: Boolean) {
        val viewModelInfo = viewModel.naviInfoLiveData.value
        viewModelInfo?.let {
            if (toVia) {
                ll_left_navi_view?.updateViaInfo(viewModelInfo)
            } else {
                ll_left_navi_view?.updateNaviInfo(viewModelInfo)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives navigation callbacks for the fragment. The callbacks it handles update views
     * through the fragment's synthetic properties with ?., so late callbacks are ignored. All the
     * others go to proxy.
     */
    class NaviListenerDelegate(private val fragment: NavigationLandscapeFragment) : IMBAMapNaviListener {

        /**
         * Implements every method of IMBAMapNaviListener through NoOpInvocationHandler, so each
         * forwarded callback below returns without an effect.
         */
        private val proxy = Proxy.newProxyInstance(
            IMBAMapNaviListener::class.java.classLoader, arrayOf(
                IMBAMapNaviListener::class.java
            ), NoOpInvocationHandler
        ) as IMBAMapNaviListener

        /**
         * Returns Unit for every call and never looks at the method or its arguments.
         */
        object NoOpInvocationHandler : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?) {

            }
        }

        /**
         * The speed view reads the speed limit from the camera info array; a missing view makes
         * this a no-op.
         */
        override fun updateCameraInfo(info: Array<MBAMapNaviCameraInfo>?) {
            fragment.view_speed?.updateSpeedLimit(info)
        }

        override fun showCross(cross: MBAMapNaviCross?) {
            // Logs the cross serialized to JSON before the image is shown.
            NavLog.logDebug("showCross it = ${JsonUtils2.toJson(cross).toString()}")
            fragment.showCrossImage(cross)
        }

        /**
         * A null argument makes showCrossImage hide the image view.
         */
        override fun hideCross() {
            NavLog.logDebug("showCross it = null")
            fragment.showCrossImage(null)
        }

        override fun showLaneInfo(laneInfo: MBAMapLaneInfo?) {
            fragment.dl_driveway?.setLaneInfo(laneInfo)
        }

        override fun hideLaneInfo() {
            fragment.dl_driveway?.clearLanes()
        }

        override fun onGpsSignalWeak(isWeak: Boolean) {
            fragment.ll_left_navi_view?.setSignalWeak(isWeak)
            NavLog.logDebug("onGpsSignalWeak = $isWeak")
        }

        /**
         * Congestion info goes straight to the registered listener; nothing is shown here.
         */
        override fun onUpdateTmcStatus(info: MBNaviCongestionInfo?) {
            fragment.getListener()?.updateCongestionInfo(info)
        }

        /**
         * Publishes the location through LiveData.setValue, which must run on the main thread,
         * then updates the speed view.
         */
        override fun onLocationChange(location: MBAMapNaviLocation?) {
            fragment.viewModel.locationLiveData.value = location
            fragment.view_speed?.updateSpeed(location)
        }

        /**
         * From here on, each callback is forwarded to the no-op proxy, so this screen ignores it.
         */
        override fun hideModeCross() {
            proxy.hideModeCross()
        }

        override fun onArriveDestination() {
            proxy.onArriveDestination()
        }

        override fun onArrivedWayPoint(i: Int) {
            proxy.onArrivedWayPoint(i)
        }

        override fun onCalculateRouteFailure(mbAMapCalcRouteResult: MBAMapCalcRouteResult?) {
            proxy.onCalculateRouteFailure(mbAMapCalcRouteResult)
        }

        override fun onCalculateRouteSuccess(mbAMapCalcRouteResult: MBAMapCalcRouteResult?) {
            proxy.onCalculateRouteSuccess(mbAMapCalcRouteResult)
        }

        override fun onEndEmulatorNavi() {
            proxy.onEndEmulatorNavi()
        }

        override fun onGetNavigationText(i: Int, s: String?) {
            proxy.onGetNavigationText(i, s)
        }

        override fun onGpsOpenStatus(b: Boolean) {
            proxy.onGpsOpenStatus(b)
        }

        override fun onInitNaviFailure() {
            proxy.onInitNaviFailure()
        }

        override fun onInitNaviSuccess() {
            proxy.onInitNaviSuccess()
        }

        override fun onInnerNaviInfoUpdate(info: MBInnerNaviInfo?) {
            proxy.onInnerNaviInfoUpdate(info)
        }


        override fun onInnerNaviInfoUpdate(infos: Array<out MBInnerNaviInfo>?) {
            proxy.onInnerNaviInfoUpdate(infos)
        }

        override fun onNaviInfoUpdate(info: MBNaviInfo?) {
            proxy.onNaviInfoUpdate(info)
        }

        override fun onNaviRouteNotify(data: MBAMapNaviRouteNotifyData?) {
            proxy.onNaviRouteNotify(data)
        }

        override fun onPlayRing(i: Int) {
            proxy.onPlayRing(i)
        }

        override fun onReCalculateRouteForTrafficJam() {
            proxy.onReCalculateRouteForTrafficJam()
        }

        override fun onReCalculateRouteForYaw() {
            proxy.onReCalculateRouteForYaw()
        }

        override fun onSelectRouteId(i: Int) {
            proxy.onSelectRouteId(i)
        }

        override fun onServiceAreaUpdate(areas: Array<out MBAMapServiceAreaInfo?>?) {
            proxy.onServiceAreaUpdate(areas)
        }

        override fun onStartNavi(i: Int) {
            proxy.onStartNavi(i)
        }

        override fun onStopNavi() {
            proxy.onStopNavi()
        }

        override fun onSuggestChangePath(p0: Long, p1: Long, p2: Int, p3: String?) {
            proxy.onSuggestChangePath(p0, p1, p2, p3)
        }

        override fun onTrafficStatusUpdate() {
            proxy.onTrafficStatusUpdate()
        }

        override fun onUpdateGpsSignalStrength(i: Int) {
            proxy.onUpdateGpsSignalStrength(i)
        }

        override fun onUpdateNaviPath() {
            proxy.onUpdateNaviPath()
        }

        override fun showModeCross(cross: MBAMapModelCross?) {
            proxy.showModeCross(cross)
        }

        override fun updataBackupPath(data: Array<out MBNaviPath?>?) {
            proxy.updataBackupPath(data)
        }

        override fun updateIntervalCameraInfo(info1: MBAMapNaviCameraInfo?, info2: MBAMapNaviCameraInfo?, index: Int) {
            proxy.updateIntervalCameraInfo(info1, info2, index)
        }


    }

    companion object {
        /**
         * Stores the data as JSON under "extra_data" and creates the fragment through
         * FragmentFactory with the context's class loader. The arguments bundle gets the fragment
         * class's own class loader so its contents can be unparcelled with the right classes.
         */
        fun newInstance3(context: Context, data: InitData): NavigationLandscapeFragment {
            val args = Bundle()
            args.putString("extra_data", JsonUtils2.toJson(data))
            return FragmentFactory.loadFragmentClass(
                context.classLoader,
                NavigationLandscapeFragment::class.java.name
            ).getConstructor().newInstance().apply fragment@{
                arguments = args.apply {
                    classLoader = this@fragment.javaClass.classLoader
                }
            } as NavigationLandscapeFragment
        }
    }

}
