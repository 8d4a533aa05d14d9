/*
 * Shows landscape short-distance navigation: the activity-scoped ShortNavigationViewModel is
 * watched through LiveData observers set up in initView, while live navigator events arrive
 * through NaviListenerRelay, registered in onAttach and removed in onDetach. User actions on the
 * function buttons, order info view, slide view and road view are forwarded to the
 * NaviViewController given to setController. The showLaneLiveData value switches the screen
 * between a mode showing current road, speed and traffic progress and modes showing
 * continue-navigation text and function buttons. When intervalType is 2, an Rx interval timer
 * alternates the remaining-info display between two types.
 */
package com.mb.lib.shortdistance.nav.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProviders
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.base.BaseNavFragment
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtil
import com.mb.lib.shortdistance.nav.util.ext.setVisible
import com.mb.lib.shortdistance.nav.view.DriveWayLinear
import com.mb.lib.shortdistance.nav.view.IndexListener
import com.mb.lib.shortdistance.nav.view.NavFuncBtnView
import com.mb.lib.shortdistance.nav.view.NavPortraitSpeedView
import com.mb.lib.shortdistance.nav.view.NavRoadView
import com.mb.lib.shortdistance.nav.view.VoiceLowView
import com.mb.lib.shortdistance.nav.ui.widget.landscape.NavLandscapeSildeView
import com.mb.lib.shortdistance.nav.ui.widget.portrait.NavPortraitOrderInfoView
import com.mb.lib.shortdistance.util.NavLog
import com.mb.lib.shortdistance.viewmodel.ShortNavigationViewModel
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapLaneInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviListener
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.utils.display.DensityUtils
import com.lorvonix.lib.componentcore.ApiManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

internal class DriveNavFragment : BaseNavFragment(), ControllerAware {

    companion object {
        /**
         * Loads the fragment class through FragmentFactory with the given context's class loader,
         * creates it by reflection on its no-argument constructor, and stores data serialized to
         * JSON under "extra_data" in its arguments.
         */
        fun newInstance(context: Context, data: InitData): DriveNavFragment = run {
            Bundle().apply {
                putString("extra_data", JsonUtil.toJson(data))
            }.let {
                val fragment = FragmentFactory.loadFragmentClass(
                    context.classLoader,
                    DriveNavFragment::class.java.name
                ).getConstructor().newInstance()
                // The arguments bundle is given the loader that loaded the fragment class, so
                // later unparcelling of the arguments uses that loader instead of the default one.
                it.classLoader = fragment.javaClass.classLoader
                fragment.arguments = it
                // The cast only succeeds when the loaded class is the same DriveNavFragment class
                // as this code's; a same-named class from another loader would throw
                // ClassCastException.
                fragment as DriveNavFragment
            }
        }
    }

    /**
     * Set only through setController; every use below is a safe call, so clicks and events
     * arriving before a controller is set do nothing.
     */
    var callback: NaviViewController? = null
        private set
    /**
     * Holds the interval subscription from startTimer; while it is non-null and not disposed,
     * startTimer will not start a second timer. Disposed in onDetach.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Alternation flag for the timer: each tick passes the current value to refreshRoadInfo and
     * then flips it. startTimer resets it to false before subscribing.
     */
    var paused: Boolean = false
    /**
     * Scoped to the activity, so state is shared with the activity and anything else using its
     * provider; the non-null assertion throws if first read while the fragment has no activity.
     */
    private val viewModel: ShortNavigationViewModel by lazy {
        activity?.run {
            ViewModelProviders.of(this).get(ShortNavigationViewModel::class.java)
        }!!
    }
    /**
     * Looked up by key on first use, which is onAttach, so the same navigator instance receives
     * both addAMapNaviListener and removeAMapNaviListener.
     */
    private val mapNav by lazy {
        MapNavProvider.getNav("SD_Custom_navigation")
    }
    /**
     * A single relay instance lives as long as the fragment, so the object removed in onDetach is
     * the one added in onAttach.
     */
    private val naviListener = NaviListenerRelay()

    override fun setController(controller: NaviViewController) {
        callback = controller
    }

    override fun getLayoutId(): Int {
        return R.layout.short_nav_fragment_navigation_landscape
    }

    /**
     * Every lookup goes through requireView, so this must run after the fragment view exists. The
     * five hidden views form the starting state that the observers below later change.
     */
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info).setUnloadAddress(viewModel.viewData.poiName, viewModel.viewData.poiAddress)
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility = View.GONE
        requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility = View.GONE
        requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.GONE


        // The handler ignores the emitted value and re-reads the LiveData current values; progress
        // falls back to 4 when progressLiveData has no value yet.
        viewModel.shortNavContentLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info).setOrderContent(
                viewModel.shortNavContentLiveData.value,
                viewModel.viewData.isResume,
                viewModel.progressLiveData.value?: 4
            )
            requireView().findViewById<NavLandscapeSildeView>(R.id.layout_slide_view).setInfoView(
                viewModel.shortNavContentLiveData.value
            )
        }

        // refreshVoiceLow decides from viewData.isVoiceLow, not from the speaking value emitted
        // here.
        viewModel.speakingLiveData.observe(viewLifecycleOwner) {
            refreshVoiceLow()
        }

        // Flag mapping for each road button: null or 0 hides it, 1 shows it unselected, 2 shows it
        // selected; any other value leaves the button unchanged. The elevated flag below uses the
        // same mapping.
        viewModel.parallelRoadStatusLiveData.observe(viewLifecycleOwner) {
            when (it?.parallelRoadStatusFlag) {
                null, 0 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(false)
                }

                1 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setSelected(false)
                }

                2 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setSelected(true)
                }
            }

            when (it?.elevatedRoadStatusFlag) {
                null, 0 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(false)
                }

                1 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setSelected(false)
                }

                2 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setSelected(true)
                }
            }

            // refreshState runs after the flags are applied, the same
            // setSelected-then-refreshState order used for every NavFuncBtnView in this file.
            requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).refreshState()
            requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).refreshState()
        }

        // Only direct children of the root view that implement IndexListener receive the new
        // progress value; views nested deeper are not visited.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            (getRootView() as? ViewGroup)?.children?.forEach { child ->
                if(child is IndexListener){
                    child.onIndexChanged(it!!)
                }
            }

            // Progress 3 gives the road labels the black background and the
            // short_nav_comm_navi_E5E5E5 text color; every other value, including the default 4
            // used above, gives the white background and text_333333. Text color is only set while
            // a context exists.
            when(it){
                3 -> {
                    requireView().findViewById<TextView>(R.id.tv_current_road).setBackgroundResource(R.drawable.short_nav_black_bg_6_with_alpa)
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).setBackgroundResource(R.drawable.short_nav_black_bg_6_with_alpa)
                    context?.resources?.getColor(R.color.short_nav_comm_navi_E5E5E5)?.let {
                        requireView().findViewById<TextView>(R.id.tv_current_road).setTextColor(it)
                    }
                }
                else-> {
                    requireView().findViewById<TextView>(R.id.tv_current_road).setBackgroundResource(R.drawable.short_nav_white_bg_6_with_alpa)
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).setBackgroundResource(R.drawable.short_nav_white_bg_6_with_alpa)
                    context?.resources?.getColor(R.color.text_333333)?.let {
                        requireView().findViewById<TextView>(R.id.tv_current_road).setTextColor(it)
                    }
                }
            }
        }

        // Modes: 1 shows current road, speed view and traffic progress, hides voice, traffic and
        // refresh, and selects overview; 2 and 3 do the opposite, differing only in whether
        // overview is selected. Other values change nothing.
        viewModel.showLaneLiveData.observe(viewLifecycleOwner) {
            NavLog.verbose("viewModel.lockMap = $it")
            when (it) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility = View.GONE
                    updateCurrentRoad()
                    requireView().findViewById<NavFuncBtnView>(
                        R.id.btn_display_overview
                    ).setSelected(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview).refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.GONE
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility = View.VISIBLE
                    // Mode 1 restores the cross image from NavController.cross while modes 2 and 3
                    // clear it; updateDrivewayLayout is not called here, so the lane strip keeps
                    // its current position.
                    val cross = NavController.cross
                    requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(cross)

                }

                2 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_current_road).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(
                        R.id.btn_display_overview
                    ).setSelected(false)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview).refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container).visibility =
                        View.GONE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility = View.GONE
                    requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(null)
                }

                // Same as mode 2 except the overview button stays selected.
                3 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_current_road).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(
                        R.id.btn_display_overview
                    ).setSelected(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview).refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container).visibility =
                        View.GONE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility = View.GONE
                    requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(null)

                }
            }
        }

        // Mode 0 unselects voice and marks speaking off without calling setBroadcastMode; every
        // other value is passed to the navigator as the broadcast mode and marks speaking on.
        viewModel.broadcastModeLiveData.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).setSelected(false)
                    viewModel.setSpeaking(false)
                }

                else -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).setSelected(true)
                    mapNav.setBroadcastMode(it)
                    viewModel.setSpeaking(true)
                }
            }
            requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).refreshState()
        }

        // Null infos are ignored. intervalType 0 or 1 draws that type at once; 2 only starts the
        // alternating timer, which draws on its own ticks; other types update only the road view's
        // navi info.
        viewModel.naviInfoLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            requireView().findViewById<NavRoadView>(R.id.navRoadView).updateNaviInfo(it)
            when (viewModel.viewData.intervalType) {
                0 -> updateRoadView(
                    0,
                    it,
                    ""
                )

                1 -> {
                    updateRoadView(1, it, "")
                }

                2 -> {
                    startTimer()
                }
            }

            // The current road label is refreshed only while continue-nav text is hidden, which is
            // the starting state from initView and showLane mode 1.
            if (requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility == View.GONE) {
                updateCurrentRoad()
            }
        }

        // Order info actions are forwarded to the controller; nothing happens if no controller is
        // set.
        requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info).setListener(object : NavPortraitOrderInfoView.OrderActionListener {
            override fun onCallClick() {
                callback?.showCamera()
            }

            override fun onLookOrderClick() {
                callback?.showLoading()
            }
        })

        requireView().findViewById<NavLandscapeSildeView>(R.id.layout_slide_view).setListener(object : NavLandscapeSildeView.SlideUnlockListener {
            override fun onSlideUnlocked() {
                callback?.destroyView()
            }
        })

        // A non-null cross aligns the lane strip with the road view bottom; null moves it below
        // the road view, matching showCross and hideCross in the relay.
        viewModel.crossLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<NavRoadView>(R.id.navRoadView)
                .updateCrossImage(it)
            updateDrivewayLayout(it != null)
        }

        // Each button forwards its selected state to a controller method; the state is asserted
        // non-null.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).setClickListener { v, selected ->
            callback?.setLoading(selected!!)
        }
        requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).setClickListener { v, selected ->
            callback?.setTraffic(selected!!)
        }
        // Refresh hides both road buttons before resetView; they reappear only when
        // parallelRoadStatusLiveData next emits 1 or 2.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).setClickListener { v, selected ->
            requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(false)
            requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(false)
            callback?.resetView()
        }
        requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview).setClickListener { v, selected ->
            callback?.setCamera(selected!!)
        }

        // The elevated and parallel buttons hide themselves on click; the next
        // parallelRoadStatusLiveData emission decides whether they show again.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setClickListener { v, selected ->
            v.setVisible(false)
            callback?.setLane(selected!!)
        }

        requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setClickListener { v, selected ->
            v.setVisible(false)
            callback?.setCross(selected!!)
        }

        requireView().findViewById<TextView>(R.id.tv_continue_nav).setOnClickListener {
            callback?.showTraffic()
        }

        requireView().findViewById<NavFuncBtnView>(R.id.nav_operation_setting).setClickListener { v, selected ->
            callback?.showCross()
        }

        requireView().findViewById<NavRoadView>(R.id.navRoadView).setExitNavClick { string ->
            callback?.showLane()
        }

        // The traffic progress view comes from the IMapService implementation. The container is
        // emptied and the view is detached from any old parent first, since Android refuses to add
        // a view that already has a parent; this also keeps a repeated initView from stacking
        // views.
        val impl = ApiManager.getImpl(IMapService::class.java)
        val trafficProgressView = impl.getTrafficProgressView(context, null)
        requireView().findViewById<FrameLayout>(R.id.group_progress_container).removeAllViews()
        trafficProgressView?.view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        requireView().findViewById<FrameLayout>(R.id.group_progress_container).addView(trafficProgressView.view)
        // Publishing the progress view through the view model lets other observers reach it.
        viewModel.trafficProgressBarLiveData.value = trafficProgressView

        // The traffic button starts from viewData.isShowTraffic.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).setSelected(viewModel.viewData.isShowTraffic)
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).refreshState()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach, before any view exists. The callbacks below skip view updates
        // while no view exists.
        mapNav.addAMapNaviListener(naviListener)
    }

    /**
     * Disposing the timer here leaves timerDisposable disposed, so startTimer after a later attach
     * creates a fresh subscription.
     */
    override fun onDetach() {
        super.onDetach()
        timerDisposable?.dispose()
        mapNav.removeAMapNaviListener(naviListener)
    }

    /**
     * Clones the current constraints of root_fragment, re-anchors dl_driveway to navRoadView and
     * applies them. Nothing changes once viewModel.initialized is true. Both vertical anchors are
     * cleared first so the two cases never apply together. result true aligns the strip's bottom
     * with the road view bottom; false places its top 10 dp, converted by DensityUtils.dip2px,
     * below the road view bottom.
     */
    private fun updateDrivewayLayout(result: Boolean) {
        ConstraintSet().apply {
            clone(requireView().findViewById<ConstraintLayout>(R.id.root_fragment))

            if (!viewModel.initialized) {
                clear(requireView().findViewById<DriveWayLinear>(R.id.dl_driveway).id, ConstraintSet.TOP)
                clear(requireView().findViewById<DriveWayLinear>(R.id.dl_driveway).id, ConstraintSet.BOTTOM)
                if (result) {
                    connect(
                        requireView().findViewById<DriveWayLinear>(R.id.dl_driveway).id,
                        ConstraintSet.BOTTOM,
                        requireView().findViewById<NavRoadView>(R.id.navRoadView).id,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_fragment))
                }else {
                    connect(
                        requireView().findViewById<DriveWayLinear>(R.id.dl_driveway).id,
                        ConstraintSet.TOP,
                        requireView().findViewById<NavRoadView>(R.id.navRoadView).id,
                        ConstraintSet.BOTTOM,
                        DensityUtils.dip2px(AppContextHolder.getContext(), 10)
                    )
                    applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_fragment))
                }
            }
        }
    }

    /**
     * Types 0 and 1 pass the navi info with an empty nearest time; type 2 passes null info with
     * nearestTime; other types do nothing. Uses view? so timer ticks after the view is gone are
     * ignored.
     */
    private fun updateRoadView(type: Int, naviInfo: MBNaviInfo?, nearestTime: String?) {
        when (type) {
            0, 1 -> {
                view?.findViewById<NavRoadView>(R.id.navRoadView)
                    ?.updateRemainInfo(type, naviInfo, "")
            }

            2 -> {
                view?.findViewById<NavRoadView>(R.id.navRoadView)
                    ?.updateRemainInfo(type, null, nearestTime)
            }

            else -> {

            }
        }
    }

    /**
     * Starts only when no live subscription exists. The first tick fires at once, then every
     * intervalTime seconds, on the main thread; intervalTime is read only at start. Example with
     * intervalTime 5: tick at 0 s shows type 0, tick at 5 s type 1, tick at 10 s type 0 again.
     */
    private fun startTimer() {
        if (timerDisposable == null || timerDisposable?.isDisposed == true) {
            paused = false
            timerDisposable = Observable.interval(
                0,
                viewModel.viewData.intervalTime.toLong(),
                TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshRoadInfo(paused)
                    paused = !paused
                }
        }
    }

    /**
     * Without navi info the tick draws nothing, but the caller still flips paused, so the
     * alternation phase keeps advancing.
     */
    private fun refreshRoadInfo(paused: Boolean) {
        val naviInfo: MBNaviInfo = viewModel.naviInfoLiveData.value ?: return
        if (paused) {
            updateRoadView(1, naviInfo, "")
        } else {
            updateRoadView(0, naviInfo, "")
        }
    }

    /**
     * Reads NavController.naviInfo, not the view model's; the label is shown only for a non-null,
     * non-empty road name and hidden otherwise.
     */
    private fun updateCurrentRoad() {
        val naviInfo = NavController.naviInfo
        val currentRoad = naviInfo?.currentRoadName
        if (naviInfo != null && currentRoad != null && currentRoad.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_current_road).text = naviInfo.currentRoadName
        } else {
            requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.GONE
        }
    }

    /**
     * isVoiceLow acts as a one-shot flag: it is cleared after every call, so a following call
     * dismisses the view unless the flag was set again. Called on each speakingLiveData change.
     */
    fun refreshVoiceLow() {
        if (viewModel.viewData.isVoiceLow) {
            requireView().findViewById<VoiceLowView>(R.id.voice_low_view).startAutoDismiss()
        } else {
            requireView().findViewById<VoiceLowView>(R.id.voice_low_view).dismiss()
        }

        viewModel.viewData.isVoiceLow = false
    }

    /**
     * 导航回调更新界面，未覆写的回调交给空代理处理
     */
    inner class NaviListenerRelay :
        IMBAMapNaviListener by (Proxy.newProxyInstance(
            IMBAMapNaviListener::class.java.classLoader,
            arrayOf(IMBAMapNaviListener::class.java),
            InvocationHandler { _, _, _ -> Unit }
        ) as IMBAMapNaviListener) {
        // Speed limits come from camera infos; without a view the call is skipped.
        override fun updateCameraInfo(aMapNaviCameraInfos: Array<MBAMapNaviCameraInfo?>?) {
            view?.findViewById<NavPortraitSpeedView>(R.id.view_speed)
                ?.updateSpeedLimit(aMapNaviCameraInfos)
        }

        // The view check is needed because both requireView and updateDrivewayLayout would throw
        // when no view exists.
        override fun showCross(cross: MBAMapNaviCross?) {
            if (view == null) return
            requireView().findViewById<NavRoadView>(R.id.navRoadView)
                .updateCrossImage(cross)
            updateDrivewayLayout(true)
        }

        // Clears the cross image and moves the lane strip below the road view, mirroring
        // showCross.
        override fun hideCross() {
            if (view == null) return
            requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(null)
            updateDrivewayLayout(false)
        }

        // Lane infos go straight to the lane strip; hideLaneInfo clears it.
        override fun showLaneInfo(p0: MBAMapLaneInfo?) {
            view?.findViewById<DriveWayLinear>(R.id.dl_driveway)?.setLaneInfo(p0)

        }

        override fun hideLaneInfo() {
            view?.findViewById<DriveWayLinear>(R.id.dl_driveway)?.clearLanes()
        }

        // The weak-signal flag is passed through unchanged to the road view.
        override fun onGpsSignalWeak(p0: Boolean) {
            view?.findViewById<NavRoadView>(R.id.navRoadView)?.showSignalWeak(p0)
        }

        // The location reaches the view model even without a view; only the speed display needs
        // one. setValue is used, which LiveData only permits on the main thread.
        override fun onLocationChange(info: MBAMapNaviLocation?) {
            viewModel.locationLiveData.value = info
            view?.findViewById<NavPortraitSpeedView>(R.id.view_speed)?.updateSpeed(info)
        }
    }
}
