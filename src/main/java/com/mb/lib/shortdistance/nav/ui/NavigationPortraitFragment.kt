/*
 * Runs the portrait short-distance navigation screen. It binds activity-scoped
 * ShortNavigationViewModel LiveData to the order card, slide-to-unlock panel, road panel, lane
 * strip, speed view and function buttons. It forwards button and panel actions to a
 * NaviViewController that the host injects through setController. A NaviListenerProxy is
 * registered on the "SD_Custom_navigation" IMBAMapNav from onAttach to onDetach, and it pushes
 * live map callbacks straight into the views. When intervalType is 2, an Rx interval timer makes
 * the road panel alternate between its two remaining-info modes. Build instances with newInstance,
 * which packs InitData into the arguments as JSON.
 */
package com.mb.lib.shortdistance.nav.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.mb.lib.shortdistance.util.NavLog
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.base.BaseNavFragment
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2
import com.mb.lib.shortdistance.nav.util.ext.setVisible
import com.mb.lib.shortdistance.nav.util.proxy.ProxyHolder as NoOpDelegate
import com.mb.lib.shortdistance.nav.view.DriveWayLinear
import com.mb.lib.shortdistance.nav.view.IndexListener
import com.mb.lib.shortdistance.nav.view.NavFuncBtnView
import com.mb.lib.shortdistance.nav.view.NavPortraitSpeedView
import com.mb.lib.shortdistance.nav.view.NavRoadView
import com.mb.lib.shortdistance.nav.view.VoiceLowView
import com.mb.lib.shortdistance.nav.ui.widget.portrait.NavPortraitOrderInfoView
import com.mb.lib.shortdistance.nav.ui.widget.portrait.NavPortraitSildeView
import com.mb.lib.shortdistance.viewmodel.ShortNavigationViewModel
import com.solnorix.phantom.plugin.amap.service.bean.navi.enums.MBAMapNaviParallelRoadStatus
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapLaneInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNav
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener
import com.lorvonix.lib.componentcore.ApiManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * Implements ControllerAware so the host can hand over the controller that receives every user
 * action from this screen.
 */
class NavigationPortraitFragment : BaseNavFragment(), ControllerAware {

    /**
     * Every click and panel callback reaches it through a safe call, so actions taken before
     * setController runs are dropped silently; only setController can assign it.
     */
    var listener: NaviViewController? = null
        private set

    /**
     * Holds the alternating road-mode timer; null or disposed means no timer is running, and it is
     * disposed only in onDetach.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Selects the road mode for the next timer tick: false gives intervalType 0, true gives 1;
     * startRefreshTimer resets it to false.
     */
    private var toggle: Boolean = false

    /**
     * Scoped to the activity, so this state is shared with anything else in the same activity that
     * asks for ShortNavigationViewModel; activity!! throws if it is first read while the fragment
     * is detached.
     */
    private val viewModel: ShortNavigationViewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            ShortNavigationViewModel::class.java
        )
    }

    /**
     * Resolved lazily by key, and first touched in onAttach when the listener is registered.
     */
    private val mapNav: IMBAMapNav by lazy {
        MapNavProvider.getNav("SD_Custom_navigation")
    }

    /**
     * One instance is kept so that the exact object added in onAttach is the one removed in
     * onDetach.
     */
    private val naviListener = NaviListenerProxy()

    override fun setController(controller: NaviViewController) {
        listener = controller
    }

    override fun getLayoutId(): Int = R.layout.short_nav_fragment_navigation_portrait


    /**
     * Order matters: static views are hidden first, then LiveData observers are attached, then
     * click handlers are set, and last the traffic progress view is mounted; requireView throws if
     * it runs without an inflated view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 隐藏默认地图视图
        requireView().findViewById<ImageView>(R.id.iv_default_mapview).visibility = View.GONE

        // 订单信息界面
        requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info).setUnloadAddress(
            viewModel.viewData.poiName,
            viewModel.viewData.poiAddress
        )

        //交通、声音
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility = View.GONE
        // Voice, traffic and refresh buttons start hidden; only showLane modes 2 and 3 make them
        // visible.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility = View.GONE

        requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
            View.GONE
        // Continue-navigation and current-road labels start hidden; mode 1 and updateCurrentRoad
        // decide when they appear.
        requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.GONE

        // The emitted value is ignored and the LiveData is read again through .value; a missing
        // progress value falls back to 4.
        viewModel.shortNavContentLiveData.observe(viewLifecycleOwner,
            Observer<QueryShotDistanceNavResponse.Content?> {
                // 订单信息界面
                requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info)
                    .setOrderContent(
                        viewModel.shortNavContentLiveData.value,
                        viewModel.viewData.isResume,
                        viewModel.progressLiveData.value ?: 4
                    )
                // The unload address is written again from viewData on every content emission, so
                // poiName and poiAddress changes appear once new content arrives.
                requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info)
                    .setUnloadAddress(
                        viewModel.viewData.poiName,
                        viewModel.viewData.poiAddress
                    )
                // 滑动解锁界面
                requireView().findViewById<NavPortraitSildeView>(R.id.layout_slide_view)
                    .setInfoView(viewModel.shortNavContentLiveData.value)

            })
        // Each flag maps the same way: null or 0 hides the button, 1 shows it unselected, and 2
        // shows it selected. Any other value leaves the button as it was, so a flag of 5 changes
        // nothing.
        viewModel.parallelRoadStatusLiveData.observe(viewLifecycleOwner,
            Observer<MBAMapNaviParallelRoadStatus?> {
                if (it?.getParallelRoadStatusFlag() == null || it.getParallelRoadStatusFlag() == 0) {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(false)
                } else if (it.getParallelRoadStatusFlag() == 1) {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road)
                        .setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).isSelected =
                        false
                } else if (it.getParallelRoadStatusFlag() == 2) {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road)
                        .setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).isSelected =
                        true
                }
                it?.getElevatedRoadStatusFlag()
                // Same mapping as the parallel-road flag, applied to the elevated-road button.
                if (it?.getElevatedRoadStatusFlag() == null || it.getElevatedRoadStatusFlag() == 0) {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road)
                        .setVisible(false)
                } else if (it.getElevatedRoadStatusFlag() == 1) {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road)
                        .setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).isSelected =
                        false
                } else if (it.getElevatedRoadStatusFlag() == 2) {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road)
                        .setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).isSelected =
                        true
                }
                // Both buttons redraw only after visibility and selection are set, so the drawn
                // state matches the latest flags.
                requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).refreshState()
                requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).refreshState()
            })
        // The progress index goes only to direct children of the root that implement
        // IndexListener; nested views are not reached.
        viewModel.progressLiveData.observe(viewLifecycleOwner, Observer {
            val root = getRootView()
            if (root is ViewGroup) {
                for (childView in root.children) {
                    if (childView is IndexListener) {
                        childView.onIndexChanged(it)
                    }
                }
            }
            // Index 3 switches both labels to the dark background with E5E5E5 text, and every
            // other index uses the white background with 333333 text; only tv_current_road has its
            // text colour changed.
            if (it == 3) {
                requireView().findViewById<TextView>(R.id.tv_current_road)
                    .setBackgroundResource(R.drawable.short_nav_black_bg_6_with_alpa)
                requireView().findViewById<TextView>(R.id.tv_continue_nav)
                    .setBackgroundResource(R.drawable.short_nav_black_bg_6_with_alpa)
                // When the fragment has no context the colour step is skipped and only the
                // backgrounds change.
                context?.resources?.getColor(R.color.short_nav_comm_navi_E5E5E5)?.let {
                    requireView().findViewById<TextView>(R.id.tv_current_road).setTextColor(it)
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_current_road)
                    .setBackgroundResource(R.drawable.short_nav_white_bg_6_with_alpa)
                requireView().findViewById<TextView>(R.id.tv_continue_nav)
                    .setBackgroundResource(R.drawable.short_nav_white_bg_6_with_alpa)
                context?.resources?.getColor(R.color.text_333333)?.let {
                    requireView().findViewById<TextView>(R.id.tv_current_road).setTextColor(it)
                }
            }
        })
        // Mode 1 is the following view: it hides continue-navigation, shows progress and speed,
        // selects overview and restores the cross image held by NavController. Modes 2 and 3 show
        // continue-navigation and the function buttons, hide progress, speed and the cross, and
        // differ only in overview selection (2 is unselected, 3 is selected). Other values are
        // ignored.
        viewModel.showLaneLiveData.observe(viewLifecycleOwner, Observer {
            NavLog.verbose("viewModel.lockMap = $it")
            when (it) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility =
                        View.GONE
                    // updateCurrentRoad decides on its own whether the road label is shown, based
                    // on NavController.naviInfo.
                    updateCurrentRoad()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .isSelected = true
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.GONE
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container)
                        .visibility = View.VISIBLE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavRoadView>(R.id.navRoadView)
                        .updateCrossImage(NavController.cross)
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_current_road).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .isSelected = false
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container)
                        .visibility = View.GONE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility =
                        View.GONE
                    requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(null)
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_current_road).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .isSelected = true
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container)
                        .visibility = View.GONE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility =
                        View.GONE
                    requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(null)
                }
            }
        })
        // Null or 0 only unselects the voice button and marks speaking off, without calling
        // mapNav. Any other value is passed to mapNav.setBroadcastMode before speaking is marked
        // on.
        viewModel.broadcastModeLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null || it == 0) {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).isSelected = false
                viewModel.setSpeaking(false)
            } else {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).isSelected = true
                mapNav.setBroadcastMode(it)
                viewModel.setSpeaking(true)
            }
            requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).refreshState()
        })
        // 导航信息
        viewModel.naviInfoLiveData.observe(viewLifecycleOwner, Observer<MBNaviInfo?> {
            // The nav info always reaches the road panel. intervalType 0 or 1 then sets the
            // remaining-info mode directly, 2 starts the alternating timer (this does nothing if
            // it is already running), and any other value only updates the nav info.
            if (it != null) {
                requireView().findViewById<NavRoadView>(R.id.navRoadView).updateNaviInfo(it)
                when (viewModel.viewData.intervalType) {
                    0 -> {
                        updateRoadView(
                            0,
                            it,
                            ""
                        )
                    }
                    1 -> {
                        updateRoadView(
                            1,
                            it,
                            ""
                        )
                    }
                    2 -> {
                        startRefreshTimer()
                    }
                }
                // 当前道路信息
                if(requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility == View.GONE){
                    updateCurrentRoad()
                }
            }
        })
        // Any change in speaking state rechecks the low-volume hint.
        viewModel.speakingLiveData.observe(viewLifecycleOwner, Observer {
            updateVoiceLow()
        })

        // Order-card actions are forwarded to the controller and do nothing here besides that.
        requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info)
            .setListener(object : NavPortraitOrderInfoView.OrderActionListener {
                override fun onCallClick() {
                    listener?.showCamera()
                }

                override fun onLookOrderClick() {
                    listener?.showLoading()
                }

            })


        // A completed slide-to-unlock hands control to the controller's destroyView.
        requireView().findViewById<NavPortraitSildeView>(R.id.layout_slide_view)
            .setListener(object : NavPortraitSildeView.SlideActionListener {
                override fun onSlideUnlock() {
                    listener?.destroyView()
                }
            })


        // Cross images from the ViewModel go to the same road view that showCross and hideCross in
        // NaviListenerProxy also update.
        viewModel.crossLiveData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(it)
        })

        // 交通路况按钮
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic)
            .setClickListener { _, selected ->
                listener?.setLoading(selected)
            }
        // 语音播报按钮
        requireView().findViewById<NavFuncBtnView>(R.id.btn_voice)
            .setClickListener { _, selected ->
                listener?.setTraffic(selected)
            }

        // 刷新按钮
        requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh)
            .setClickListener { _, _ ->
                requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(false)
                requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(false)
                listener?.resetView()
            }
        // 全览按钮
        requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
            .setClickListener { _, selected ->
                listener?.setCamera(selected)
            }
        // 返回高架、主路视角按钮
        requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road)
            .setClickListener { view, selected ->
                view.setVisible(false)
                listener?.setLane(selected)
            }
        // 返回平行、主路视角按钮
        requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road)
            .setClickListener { view, selected ->
                view.setVisible(false)
                listener?.setCross(selected)
            }
        // 继续导航按钮
        requireView().findViewById<TextView>(R.id.tv_continue_nav)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    listener?.showTraffic()
                }
            })
        // 导航设置按钮
        requireView().findViewById<NavFuncBtnView>(R.id.nav_operation_setting)
            .setClickListener { _, _ ->
                listener?.showCross()
            }

        // 退出导航按钮
        requireView().findViewById<NavRoadView>(R.id.navRoadView).setExitNavClick(object : NavRoadView.ExitNavCallback {
            override fun onExitNav(str: String?) {
                listener?.showLane()
            }
        })
        // The map service supplies the traffic progress view; the !! below throws if it returns
        // null.
        val trafficProgressBar =
            ApiManager.getImpl(IMapService::class.java).getTrafficProgressView(context, null)
        // A View may have only one parent, so the container is cleared and the view is detached
        // from any earlier parent before addView. Without this, remounting on a recreated view
        // would throw.
        requireView().findViewById<FrameLayout>(R.id.group_progress_container).removeAllViews()
        (trafficProgressBar!!.view?.parent as? ViewGroup)?.removeView(trafficProgressBar.view)
        requireView().findViewById<FrameLayout>(R.id.group_progress_container)
            .addView(trafficProgressBar.view)

        // Published so that other parts of the screen can reach the mounted progress view.
        viewModel.trafficProgressBarLiveData.value = trafficProgressBar
        // The traffic button's first selection comes from viewData.isShowTraffic rather than from
        // any observer.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic)
            .setSelected(viewModel.viewData.isShowTraffic)
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic)
            .refreshState()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration runs at attach rather than view creation, so callbacks can arrive while no
        // view exists; every handler in NaviListenerProxy null-checks view for that reason.
        mapNav.addAMapNaviListener(naviListener)
    }

    override fun onDetach() {
        super.onDetach()
        // The timer lives until detach, so it is stopped here along with unregistering the
        // listener.
        timerDisposable?.dispose()
        mapNav.removeAMapNaviListener(naviListener)
    }


    /**
     * The interval starts with no delay and repeats every intervalTime seconds on the main thread.
     * Trace: tick 0 sees toggle false and shows mode 0, then toggle becomes true; tick 1 shows
     * mode 1; tick 2 shows mode 0 again. Once started, it keeps running even if intervalType
     * changes later.
     */
    private fun startRefreshTimer() {
        if (timerDisposable == null || timerDisposable?.isDisposed!!) {
            toggle = false
            timerDisposable = Observable.interval(
                0, viewModel.viewData.intervalTime.toLong(), TimeUnit.SECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshRoadMode(isToggle())
                    setToggle(!isToggle())
                }
        }
    }

    /**
     * Reads the latest nav info from the ViewModel on each tick; a tick with no nav info yet draws
     * nothing but still flips the toggle.
     */
    private fun refreshRoadMode(isAddiotnal: Boolean) {
        val naviInfo = viewModel.naviInfoLiveData.value
        if (naviInfo != null) {
            if (isAddiotnal) {
                updateRoadView(
                    1,
                    naviInfo,
                    ""
                )
            } else {
                updateRoadView(
                    0,
                    naviInfo,
                    ""
                )
            }
        }
    }

    /**
     * intervalType 2 sends no nav info and passes textstr through. Types 0 and 1 send the nav info
     * and always an empty string, ignoring textstr. Any other type does nothing. The view lookup
     * is null-safe because timer ticks can outlive the fragment's view.
     */
    private fun updateRoadView(intervalType: Int, naviInfo: MBNaviInfo?, textstr: String?) {
        when (intervalType) {
            2 -> {
                view?.findViewById<NavRoadView>(R.id.navRoadView)?.updateRemainInfo(
                    intervalType,
                    null,
                    textstr
                )
            }
            0,
            1 -> {
                view?.findViewById<NavRoadView>(R.id.navRoadView)?.updateRemainInfo(
                    intervalType,
                    naviInfo,
                    ""
                )
            }
        }
    }

    /**
     * Public accessors for toggle; the timer reads and flips it through them.
     */
    fun setToggle(isAddiotnal: Boolean) {
        this.toggle = isAddiotnal
    }

    fun isToggle(): Boolean {
        return this.toggle
    }

    /**
     * Uses NavController.naviInfo instead of the ViewModel copy; the label is shown only for a
     * non-null, non-empty road name and is hidden otherwise.
     */
    private fun updateCurrentRoad() {
        val naviInfo = NavController.naviInfo
        val curRoad = naviInfo?.getCurrentRoadName()
        if (naviInfo != null && curRoad != null && curRoad.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_current_road).text =
                naviInfo.getCurrentRoadName()
        } else {
            requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.GONE
        }
    }

    /**
     * isVoiceLow works as a one-shot flag: it is cleared after each check, so the next speaking
     * change dismisses the hint unless something sets the flag again.
     */
    fun updateVoiceLow(){
        if(viewModel.viewData.isVoiceLow){
            requireView().findViewById<VoiceLowView>(R.id.voice_low_view).startAutoDismiss()
        }else{
            requireView().findViewById<VoiceLowView>(R.id.voice_low_view).dismiss()
        }
        viewModel.viewData.isVoiceLow = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 未覆写的回调委托给动态代理
    inner class NaviListenerProxy : IMBAMapNaviListener by (Proxy.newProxyInstance(
        IMBAMapNaviListener::class.java.classLoader,
        arrayOf<Class<*>>(IMBAMapNaviListener::class.java),
        NoOpDelegate.NoOpInvocationHandler
    ) as IMBAMapNaviListener) {

        /**
         * These callbacks arrive while the listener is registered, which runs from onAttach to
         * onDetach, and each one updates views only while the fragment's view exists.
         */
        override fun updateCameraInfo(cameraInfo: Array<out MBAMapNaviCameraInfo>?) {
            view?.findViewById<NavPortraitSpeedView>(R.id.view_speed)
                ?.updateSpeedLimit(cameraInfo)
        }

        /**
         * Cross images shown here and those from crossLiveData share the same road view, so the
         * latest call wins.
         */
        override fun showCross(cross: MBAMapNaviCross?) {
            view?.findViewById<NavRoadView>(R.id.navRoadView)?.updateCrossImage(cross)
        }

        override fun hideCross() {
            view?.findViewById<NavRoadView>(R.id.navRoadView)?.updateCrossImage(null)
        }

        /**
         * Lane guidance is drawn into the driveway strip, and hideLaneInfo clears it.
         */
        override fun showLaneInfo(laneInfo: MBAMapLaneInfo?) {
            view?.findViewById<DriveWayLinear>(R.id.dl_driveway)?.setLaneInfo(laneInfo)
        }

        override fun hideLaneInfo() {
            view?.findViewById<DriveWayLinear>(R.id.dl_driveway)?.clearLanes()
        }

        /**
         * The weak-signal flag is passed unchanged to the road view.
         */
        override fun onGpsSignalWeak(p0: Boolean) {
            view?.findViewById<NavRoadView>(R.id.navRoadView)?.showSignalWeak(p0)
        }

        override fun onLocationChange(p0: MBAMapNaviLocation?) {
            // The location is published to the ViewModel even while no view exists, then drives
            // the speed readout when one does.
            viewModel.locationLiveData.value = p0
            view?.findViewById<NavPortraitSpeedView>(R.id.view_speed)?.updateSpeed(p0)
        }

    }

    companion object {
        /**
         * InitData is stored as JSON under "extra_data". The class is loaded through
         * FragmentFactory with the context's class loader and built through its no-argument
         * constructor. The bundle's class loader is set to the fragment's own loader so that
         * argument unparcelling uses the same loader that loaded the class.
         */
        fun newInstance(context: Context, data: InitData): NavigationPortraitFragment {
            val bundle = Bundle()
            bundle.putString("extra_data", JsonUtil2.toJson(data))
            val className = NavigationPortraitFragment::class.java.name
            val fragmentClass = FragmentFactory.loadFragmentClass(context.classLoader, className)
            val fragment = fragmentClass.getConstructor().newInstance()
            bundle.classLoader = fragment.javaClass.classLoader
            fragment.arguments = bundle
            return fragment as NavigationPortraitFragment
        }
    }
}
