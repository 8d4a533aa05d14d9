/*
 * Shows the portrait turn-by-turn navigation screen and keeps it in step with the navigation
 * engine and the activity-scoped NavViewModel. initView subscribes to the view model's LiveData to
 * drive the function buttons, the bottom panel, the theme and the load/unload slider, and wires
 * each button click to the registered INavigationFragmentListener. Engine callbacks arrive through
 * NaviListenerProxy, which is added to the navigation object in onAttach and removed in onDetach.
 * A 5-second Rx interval switches the bottom panel between via-point and navigation info while via
 * points exist. The endType and isRapidRefund fields of MbMapManager's nav state are shared by the
 * slider, its tip text and the result toasts.
 */
package com.mb.lib.nav.biz.nav

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.log.NavLog as NavLogHolder
import com.mb.lib.nav.lib.base.util.ext.ViewHelper.setVisibleOrInvisible
import com.mb.lib.nav.lib.base.util.ext.ViewHelper.setVisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.api.rsp.navi.TradeBtnInfoContent
import com.mb.lib.nav.lib.common.config.NavConfig
import com.mb.lib.nav.lib.common.frame.base.BaseFragment
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.manager.mbmap.MbMapManager
import com.mb.lib.shortdistance.nav.view.DriveWayLinear
import com.mb.lib.nav.lib.common.refactor.hcb.nav.view.NaviRoadView
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.mb.lib.nav.lib.common.widget.RapidRefundConfirmTipView
import com.mb.lib.nav.lib.common.widget.SlideConfirmView
import com.mb.lib.nav.lib.common.widget.nav.NavFuncBtnView
import com.mb.lib.nav.lib.common.widget.nav.ThemeChangeListener
import com.mb.lib.nav.lib.common.widget.nav.portrait.NavPortraitBottomView
import com.mb.lib.nav.lib.common.widget.nav.portrait.NavPortraitSpeedView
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
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.utils.display.DensityUtils
import com.lorvonix.lib.componentcore.ApiManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

import java.util.concurrent.TimeUnit

/**
 * The host supplies its callbacks through registerListener. Every click and forwarded engine event
 * goes through that listener with a safe call, so with no listener set they are dropped.
 */
class NavigationPortraitFragment : BaseFragment(), NavigationListenerRegistrar {

    /**
     * The view model is scoped to the activity, so it is shared with the host and with other
     * fragments of that activity. It is lazy and uses activity!!, so the first access must happen
     * while the fragment is attached, or it throws.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(NavViewModel::class.java)
    }

    /**
     * First touched in onAttach when the listener is added, which creates the navigation object at
     * that point.
     */
    private val navi by lazy { MapFacade.getMBAMapNav("navigation_shishidaohang") }

    /**
     * Holds a single listener. Every use below goes through ?. so a null value makes clicks and
     * forwarded engine events do nothing.
     */
    var listener: INavigationFragmentListener? = null

    /**
     * Replaces any listener registered before, since only one is kept.
     */
    override fun registerListener(listener: INavigationFragmentListener) {
        this.listener = listener
    }

    /**
     * Created once per fragment, so the same reference is added in onAttach and removed in
     * onDetach. Removal depends on passing that identical instance.
     */
    private val naviListener = NaviListenerProxy()

    companion object {
        // Serialises InitData to JSON under "extra_data" and builds the fragment through
        // FragmentFactory.loadFragmentClass with the caller's class loader and the public no-arg
        // constructor. initData is empty here, so the argument is not read by this class.
        fun newInstance(context: Context, data: InitData): NavigationPortraitFragment {
            val bundle = Bundle()
            bundle.putString("extra_data", JsonUtils2.toJson(data))
            val className = NavigationPortraitFragment::class.java.name
            val fragment = FragmentFactory.loadFragmentClass(context.classLoader, className)
                .getConstructor().newInstance()
            // Lets the bundle unparcel its contents with the same class loader that loaded the
            // fragment class.
            bundle.classLoader = fragment.javaClass.classLoader
            fragment.arguments = bundle
            return fragment as NavigationPortraitFragment
        }
    }

    override fun getLayout(): Int = R.layout.nav_fragment_navigation_portrait

    /**
     * Needs a created view, because requireView() is used throughout. The order is: set up the
     * to-page button, register the observers, wire the clicks, then move the traffic progress
     * view. Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
     * and is registered again on the next initView.
     */
    override fun initView(savedInstanceState: Bundle?) {
        updateFuncButtons()
        viewModel.parallelRoadLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when {
                // Flag 0 or null passes false to setVisibleOrInvisible. Flags 1 and 2 pass true and differ
                // only in the selected state. Any other value leaves the button untouched, but
                // updateViewState still runs below.
                it?.getParallelRoadStatusFlag() == 0 || it?.getParallelRoadStatusFlag() == null -> {
                    setVisibleOrInvisible(requireView().findViewById(R.id.btn_parallel_road), false)
                }
                it?.getParallelRoadStatusFlag() == 1 -> {
                    setVisibleOrInvisible(requireView().findViewById(R.id.btn_parallel_road), true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).isSelected =
                        false
                }
                it?.getParallelRoadStatusFlag() == 2 -> {
                    setVisibleOrInvisible(requireView().findViewById(R.id.btn_parallel_road), true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).isSelected =
                        true
                }
            }
            when {
                it?.getElevatedRoadStatusFlag() == 0 || it?.getElevatedRoadStatusFlag() == null -> {
                    setVisibleOrInvisible(requireView().findViewById(R.id.btn_elevated_road), false)
                }
                it?.getElevatedRoadStatusFlag() == 1 -> {
                    setVisibleOrInvisible(requireView().findViewById(R.id.btn_elevated_road), true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).isSelected =
                        false
                }
                it?.getElevatedRoadStatusFlag() == 2 -> {
                    setVisibleOrInvisible(requireView().findViewById(R.id.btn_elevated_road), true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).isSelected =
                        true
                }
            }
            // Both buttons refresh their look on every emission, so a change in selected state
            // made above becomes visible here.
            requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).updateViewState()
            requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).updateViewState()
        })

        // Only direct children of the root view that implement ThemeChangeListener get the mode.
        // Views nested deeper are not visited by this loop.
        viewModel.intLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            (mRootView as? ViewGroup)?.children?.forEach { view ->
                if (view is ThemeChangeListener) {
                    view.setThemeMode(it)
                }
            }
        })

        // Locking hides the traffic and news buttons and calls setPauseNav(false). Unlocking shows
        // them and calls setPauseNav(true). The overview button is selected only on lock, and an
        // unlock leaves its selected state as it was.
        viewModel.lockMap.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            NavLogHolder.logDebug("viewModel.lockMap = $it")
            requireView().findViewById<NavPortraitBottomView>(R.id.view_bottom)
                .setPauseNav(!it)
            setVisible(requireView().findViewById(R.id.btn_traffic), !it)
            setVisibleOrInvisible(requireView().findViewById(R.id.btn_news), !it)
            if (it) {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview).apply {
                    isSelected = it
                    updateViewState()
                }
            }
        })
        // Example: mode 0 deselects the voice button and turns speech off without calling
        // setBroadcastMode. Mode 2 selects it, passes 2 to setBroadcastMode and turns speech on. A
        // null mode takes the first branch too, so null is passed on.
        viewModel.broadcastModeLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it == null || it != 0) {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).isSelected = true
                navi.setBroadcastMode(it)

                viewModel.toggleSpeak(true)
            } else {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).isSelected = false
                viewModel.toggleSpeak(false)
            }
            requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).updateViewState()
        })
        viewModel.unreadLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            val view = requireView().findViewById<NavFuncBtnView>(R.id.btn_news)
            view.setRedDotVisible(it)
        })

        // isRapidRefund is written to the shared nav state before btnFlag is checked, so every
        // emission updates it, even one that shows nothing. Nothing appears when btnFlag is false
        // or the message is null or empty. Each shown emission assigns new callbacks, which
        // replace the ones from the previous emission.
        viewModel.tradeBtnInfoLiveData.observe(viewLifecycleOwner, object : Observer<TradeBtnInfoContent> {
            override fun onChanged(tradeBtnInfo: TradeBtnInfoContent) {
                onTradeBtnInfo(tradeBtnInfo)
            }

            private fun onTradeBtnInfo(tradeBtnInfo: TradeBtnInfoContent) {
                val btnFlag = tradeBtnInfo.btnFlag
                val btnMsg = tradeBtnInfo.btnMsg
                MbMapManager.getNavState().isRapidRefund = tradeBtnInfo.rapidRefundDepositFlag
                if (btnFlag) {
                    if (btnMsg == null || btnMsg.isEmpty()) {
                        return
                    }
                    // The exposure label is "cargoloaded" for endType 1 and "cargounloaded" for
                    // any other value. The confirm callback below acts only on 1 and 2, so for
                    // other end types a confirm does nothing.
                    DialogTracker.trackExposure(
                        "navigation_shishidaohang",
                        if (MbMapManager.getNavState().endType == 1) "cargoloaded" else "cargounloaded",
                        "bottomFunc"
                    )
                    requireView().findViewById<SlideConfirmView>(R.id.slide_confirm_load_unload)
                        .showWithCountDown(btnMsg, tradeBtnInfo.appearSecond)
                    // A confirm starts the load or unload request on the view model. Its outcome
                    // comes back through responseLiveData, which is observed further down.
                    requireView().findViewById<SlideConfirmView>(R.id.slide_confirm_load_unload)
                        .confirmCallback = {
                            when (MbMapManager.getNavState().endType) {
                                1 -> {
                                    DialogTracker.trackTap(
                                        "navigation_shishidaohang",
                                        "cargoloaded",
                                        "bottomFunc"
                                    )
                                    viewModel.confirmOrderLoaded()
                                }
                                2 -> {
                                    DialogTracker.trackTap(
                                        "navigation_shishidaohang",
                                        "cargounloaded",
                                        "bottomFunc"
                                    )
                                    viewModel.confirmOrderUnload()
                                }
                            }
                        }
                    // Uses view?. because the slider may close after the fragment's view is gone.
                    // In that case the tip view is left alone.
                    requireView().findViewById<SlideConfirmView>(R.id.slide_confirm_load_unload)
                        .closeCallback = {
                            view?.findViewById<RapidRefundConfirmTipView>(R.id.rapid_refund_confirm_tip_view)
                                ?.also {
                                    setVisibleOrInvisible(it, false)
                                }
                        }
                    // The tip text is set only when rapid refund is on and endType is 1 or 2.
                    // Otherwise the tip view keeps whatever text it had.
                    if (MbMapManager.getNavState().isRapidRefund) {
                        when (MbMapManager.getNavState().endType) {
                            1 -> {
                                requireView().findViewById<RapidRefundConfirmTipView>(R.id.rapid_refund_confirm_tip_view)
                                    .setTipInfo("装货、卸货完成")
                            }
                            2 -> {
                                requireView().findViewById<RapidRefundConfirmTipView>(R.id.rapid_refund_confirm_tip_view)
                                    .setTipInfo("卸货完成")
                            }
                        }
                    }

                }
            }
        })
        // On success, the rapid-refund message is shown only for endType 2 with rapid refund on,
        // and a plain message is shown otherwise. On failure, a location message is shown for
        // endType 1 or 2, and nothing is shown for any other end type.
        viewModel.responseLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it.isSuccess) {
                if (MbMapManager.getNavState().isRapidRefund && MbMapManager.getNavState().endType == 2) {
                    Toast.makeText(context, "操作成功，已为您极速退订金", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show()
                }
            } else {
                when (MbMapManager.getNavState().endType) {
                    1 -> {
                        Toast.makeText(
                            context,
                            "装货地位置信息异常，请到订单页面处理！",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    2 -> {
                        Toast.makeText(
                            context,
                            "卸货地位置信息异常，请到订单页面处理！",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        // When there are via points, the timer takes over the bottom panel and startTimer returns
        // early if one is already running. Without via points the panel shows navigation info
        // directly and any running timer is stopped, so it no longer overwrites the panel.
        viewModel.naviInfoLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.also {
                requireView().findViewById<NaviRoadView>(R.id.ll_top_navi_view)
                    .updateNaviInfo(it)
                if (it.toViaInfos != null && it.toViaInfos.isNotEmpty()) {
                    startTimer()
                } else {
                    requireView().findViewById<NavPortraitBottomView>(R.id.view_bottom)
                        .showNaviInfo(it)
                    // Disposes only a live timer. The reference is kept afterwards, and
                    // startTimer's isDisposed check then allows a new one to start.
                    if (timerDisposable?.isDisposed != true) {
                        timerDisposable?.also { it.dispose() }
                    }
                }
            }
        })
        // The bottom panel's exit, settings and continue actions are passed straight to the host
        // listener.
        requireView().findViewById<NavPortraitBottomView>(R.id.view_bottom)
            .listener = object : NavPortraitBottomView.ActionListener {
                override fun onExitClick() {
                    listener?.closeNavigation()
                }

                override fun onSettingClick() {
                    listener?.openSettings()
                }

                override fun onContinueClick() {
                    listener?.restoreShowMode()
                }
            }

        // Each click listener receives the view and the selected flag that NavFuncBtnView passes,
        // and forwards it to the host.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).clickListener = { view, isSelected ->
            listener?.setTrafficLineEnabled(isSelected)
        }
        requireView().findViewById<NavFuncBtnView>(R.id.btn_voice)
            .clickListener = { view, isSelected ->
                listener?.setBroadcastEnabled(isSelected)
            }
        // Both road buttons are hidden before the route is recalculated. They reappear only when
        // parallelRoadLiveData next emits flag 1 or 2.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh)
            .clickListener = { _, _ ->
                setVisibleOrInvisible(requireView().findViewById(R.id.btn_parallel_road), false)
                setVisibleOrInvisible(requireView().findViewById(R.id.btn_elevated_road), false)
                listener?.recalculateRoute()
            }
        requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
            .clickListener = { view, isSelected ->
                listener?.toggleFullView(isSelected)
            }
        // Each road button hides itself on click. The elevated button calls enableParallelRoad and
        // the parallel button calls disableParallelRoad, each with the selected flag.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road)
            .clickListener = { view, isSelected ->
                setVisibleOrInvisible(view, false)
                listener?.enableParallelRoad(isSelected)
            }

        requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road)
            .clickListener = { view, isSelected ->
                setVisibleOrInvisible(view, false)
                listener?.disableParallelRoad(isSelected)
            }
        requireView().findViewById<NavFuncBtnView>(R.id.btn_report)
            .clickListener = { view, isSelected ->
                listener?.onViewClicked(view)
            }
        requireView().findViewById<NavFuncBtnView>(R.id.btn_news)
            .clickListener = { view, isSelected ->
                listener?.onRouterClick(view)
            }
        requireView().findViewById<NavFuncBtnView>(R.id.btn_to_page)
            .clickListener = { view, isSelected ->
                listener?.exitNavigation()
            }
        // Move the traffic progress bar into this fragment's container
        NavLogHolder.logDebug("mTpbProgress it = ")
        // The progress view comes from the map service, and !! throws if the service returns null.
        // It is removed from any current parent first, because a View may have only one parent and
        // addView would otherwise throw IllegalStateException. The container is cleared so
        // repeated initView calls do not stack copies. The view is then published through
        // trafficProgressLiveData.
        val tpbProgress = ApiManager.getImpl(IMapService::class.java)
            .getTrafficProgressView(context, NavRouter.helper.createBizModel())
        requireView().findViewById<FrameLayout>(R.id.group_progress_container).removeAllViews()
        (tpbProgress!!.view?.parent as? ViewGroup)?.removeView(tpbProgress.view)
        requireView().findViewById<FrameLayout>(R.id.group_progress_container)
            .addView(tpbProgress.view)
        NavLogHolder.logDebug("setLazyTrafficProgressBarView it = ${tpbProgress.view}")
        viewModel.trafficProgressLiveData.value = tpbProgress

        // The initial traffic selection comes from the view model's stored data rather than from a
        // LiveData emission.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic)
            .isSelected = viewModel.viewData.isTrafficEnabled()
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic)
            .updateViewState()
    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The listener is added after super.onAttach, so the lazy view model can already resolve its
     * activity when a callback writes to it.
     */
    override fun onAttach(context: Context) {
        NavLogHolder.logDebug("onAttach $this")
        super.onAttach(context)
        // The listener stays registered from attach to detach. Its callbacks skip their view
        // updates when no view exists.
        navi.addAMapNaviListener(naviListener)
    }

    /**
     * The interval is disposed here rather than in onDestroyView. Ticks that come after the view
     * is gone reach updateBottomView, which uses view?. and so does nothing.
     */
    override fun onDetach() {
        NavLogHolder.logDebug("onDetach $this")
        super.onDetach()

        timerDisposable?.dispose()

        navi.removeAMapNaviListener(naviListener)
    }

    /**
     * Null until the first startTimer call, and kept after disposal. Callers use isDisposed to
     * tell a running timer from a stopped one.
     */
    private var timerDisposable: Disposable? = null

    // Alternates the bottom view between via-point info and navigation info every 5 seconds
    private fun startTimer() {

        // Only a running timer blocks a restart. A null or disposed reference leads to a new
        // subscription.
        if (timerDisposable?.isDisposed == false) return

        var flag = false
        // The initial delay is 0, so the first tick fires at once with flag false. Trace: at 0s
        // navigation info, at 5s via-point info, at 10s navigation info again, and so on. The flag
        // lives only in this closure and starts from false on each restart.
        timerDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateBottomView(flag)
                flag = !flag
            }
    }

    /**
     * Reads the latest LiveData value on each tick instead of a captured one, and returns if there
     * is none yet. On a via tick the first argument is true when fewer than two via points remain.
     * Example: size 1 gives showPassInfo(true, first), and size 3 gives (false, first). An empty
     * list leaves the panel unchanged on that tick.
     */
    private fun updateBottomView(flag: Boolean) {
        val info = viewModel.naviInfoLiveData.value ?: return

        if (flag) {
            if (info.toViaInfos == null || info.toViaInfos.isNullOrEmpty()) return
            view?.findViewById<NavPortraitBottomView>(R.id.view_bottom)
                ?.showPassInfo(info.toViaInfos.size < 2, info.toViaInfos[0])

        } else {
            view?.findViewById<NavPortraitBottomView>(R.id.view_bottom)
                ?.showNaviInfo(info)
        }
    }

    /**
     * Returns early without a view, because engine callbacks can arrive after the view is
     * destroyed. Nothing changes unless viewModel.navActive is true. The lane view's top and
     * bottom constraints are cleared first so that only one anchor applies afterwards.
     */
    private fun updateRouteLayout(show: Boolean) {
        if (view == null) return

        val set = ConstraintSet()
        set.clone(requireView().findViewById<ConstraintLayout>(R.id.root_fragment))
        if (viewModel.navActive) {
            set.clear(
                requireView().findViewById<DriveWayLinear>(R.id.dl_driveway).id, ConstraintSet.TOP
            )
            set.clear(
                requireView().findViewById<DriveWayLinear>(R.id.dl_driveway).id, ConstraintSet.BOTTOM
            )

            // With a cross image shown, the lane view's bottom is pinned to the bottom of the top
            // navigation view with no margin. Otherwise its top sits 10dp below that view's
            // bottom.
            if (show) {
                set.connect(
                    requireView().findViewById<DriveWayLinear>(R.id.dl_driveway).id, ConstraintSet.BOTTOM,
                    requireView().findViewById<NaviRoadView>(R.id.ll_top_navi_view).id, ConstraintSet.BOTTOM, 0
                )
                // The cloned set changes nothing on screen until applyTo writes it back to the
                // layout.
                set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_fragment))
            } else {
                set.connect(
                    requireView().findViewById<DriveWayLinear>(R.id.dl_driveway).id, ConstraintSet.TOP,
                    requireView().findViewById<NaviRoadView>(R.id.ll_top_navi_view).id, ConstraintSet.BOTTOM,
                    DensityUtils.dp2px(AppContextHolder.getContext(), 10)
                )
                set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.root_fragment))
            }
        }
    }

    /**
     * Only when BgNaviSwitch is 1 is the current source looked up, first in the order-source list
     * and then in the cargo-source list. An order match shows the to-page button unselected and a
     * cargo match shows it selected, both with no overview margin. A source in both lists counts
     * as an order match. In every other case the button is hidden and the overview button gets a
     * 15dp bottom margin.
     */
    private fun updateFuncButtons() {
        if (NavConfig.BgNaviSwitch.value() == 1) {
            val globalBGNavConfig =
                NavConfig.Remote.globalBGNavConfig()
            val backToOrderSource = globalBGNavConfig?.backToOrderSource
            val backToCargoSource =
                NavConfig.Remote.globalBGNavConfig()
                    ?.backToCargoSource
            if (backToOrderSource != null && backToOrderSource.contains(NavRouter.helper.getSource())) {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_to_page).apply {
                    isSelected = false
                }
                setVisibleOrInvisible(requireView().findViewById(R.id.btn_to_page), true)
                updateOverviewMargin(false)
            } else if (backToCargoSource != null && backToCargoSource.contains(NavRouter.helper.getSource())) {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_to_page).apply {
                    isSelected = true
                }
                setVisibleOrInvisible(requireView().findViewById(R.id.btn_to_page), true)
                updateOverviewMargin(false)
            } else {
                setVisibleOrInvisible(requireView().findViewById(R.id.btn_to_page), false)
                updateOverviewMargin(true)
            }
        } else {
            setVisibleOrInvisible(requireView().findViewById(R.id.btn_to_page), false)
            updateOverviewMargin(true)
        }
    }

    /**
     * The cast requires the overview button's parent to be a ConstraintLayout. Assigning
     * layoutParams back makes the view request a new layout, so the margin takes effect.
     */
    private fun updateOverviewMargin(expand: Boolean) {
        val layoutParams =
            requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                .layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin =
            if (expand) DensityUtils.dp2px(AppContextHolder.getContext(), 15) else 0
        requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
            .layoutParams = layoutParams
    }

    // Handles the callbacks this page needs; all others go to a no-op proxy
    private inner class NaviListenerProxy : IMBAMapNaviListener {
        /**
         * Built with java.lang.reflect.Proxy, so every call on this object reaches
         * NoOpInvocationHandler, which ignores the method and its arguments. The overrides below
         * that delegate to it therefore have no effect on this page.
         */
        private val proxy: IMBAMapNaviListener = Proxy.newProxyInstance(
            IMBAMapNaviListener::class.java.classLoader,
            arrayOf(IMBAMapNaviListener::class.java),
            NoOpInvocationHandler
        ) as IMBAMapNaviListener

        /**
         * Passes the camera info to the speed view for its speed-limit display. Nothing happens
         * when the fragment has no view.
         */
        override fun updateCameraInfo(cameraInfo: Array<MBAMapNaviCameraInfo>) {
            view?.findViewById<NavPortraitSpeedView>(R.id.view_speed)
                ?.updateSpeedLimit(cameraInfo)
        }

        /**
         * Shows the junction image and moves the lane view under the top navigation view.
         * hideCross undoes both, passing null to clear the image.
         */
        override fun showCross(cross: MBAMapNaviCross) {
            view?.findViewById<NaviRoadView>(R.id.ll_top_navi_view)
                ?.updateCrossImage(cross)
            updateRouteLayout(true)
        }

        override fun hideCross() {
            view?.findViewById<NaviRoadView>(R.id.ll_top_navi_view)
                ?.updateCrossImage(null)
            updateRouteLayout(false)
        }

        /**
         * Lane info is drawn on the lane view when shown and cleared when hidden, and both are
         * skipped without a view.
         */
        override fun showLaneInfo(p0: MBAMapLaneInfo) {
            view?.findViewById<DriveWayLinear>(R.id.dl_driveway)?.setLaneInfo(p0)
        }

        override fun hideLaneInfo() {
            view?.findViewById<DriveWayLinear>(R.id.dl_driveway)?.clearLanes()
        }

        /**
         * The weak-signal state goes to the top navigation view. The log line still runs when
         * there is no view.
         */
        override fun onGpsSignalWeak(isWeak: Boolean) {
            view?.findViewById<NaviRoadView>(R.id.ll_top_navi_view)
                ?.setSignalWeak(isWeak)
            NavLogHolder.logDebug("onGpsSignalWeak = $isWeak")
        }

        /**
         * Forwarded to the host even when the fragment has no view.
         */
        override fun onUpdateTmcStatus(mbNaviCongestionInfo: MBNaviCongestionInfo) {
            listener?.updateCongestionInfo(mbNaviCongestionInfo)
        }

        /**
         * The location is stored in the view model before the view check, so it is kept even after
         * the view is gone.
         */
        override fun onLocationChange(location: MBAMapNaviLocation) {
            viewModel.locationLiveData.value = location
            view?.findViewById<NavPortraitSpeedView>(R.id.view_speed)
                ?.updateSpeed(location)
        }

        /**
         * These callbacks are not used by this page and go to the no-op proxy.
         */
        override fun hideModeCross() = proxy.hideModeCross()

        override fun onArriveDestination() = proxy.onArriveDestination()

        override fun onArrivedWayPoint(index: Int) = proxy.onArrivedWayPoint(index)

        override fun onCalculateRouteFailure(result: MBAMapCalcRouteResult) =
            proxy.onCalculateRouteFailure(result)

        override fun onCalculateRouteSuccess(result: MBAMapCalcRouteResult) =
            proxy.onCalculateRouteSuccess(result)

        override fun onEndEmulatorNavi() = proxy.onEndEmulatorNavi()

        override fun onGetNavigationText(type: Int, text: String) =
            proxy.onGetNavigationText(type, text)

        override fun onGpsOpenStatus(open: Boolean) = proxy.onGpsOpenStatus(open)

        override fun onInitNaviFailure() = proxy.onInitNaviFailure()

        override fun onInitNaviSuccess() = proxy.onInitNaviSuccess()

        override fun onInnerNaviInfoUpdate(info: MBInnerNaviInfo) =
            proxy.onInnerNaviInfoUpdate(info)

        override fun onInnerNaviInfoUpdate(infos: Array<out MBInnerNaviInfo>) =
            proxy.onInnerNaviInfoUpdate(infos)

        override fun onNaviInfoUpdate(info: MBNaviInfo) = proxy.onNaviInfoUpdate(info)

        override fun onNaviRouteNotify(data: MBAMapNaviRouteNotifyData) =
            proxy.onNaviRouteNotify(data)

        override fun onPlayRing(ringType: Int) = proxy.onPlayRing(ringType)

        override fun onReCalculateRouteForTrafficJam() = proxy.onReCalculateRouteForTrafficJam()

        override fun onReCalculateRouteForYaw() = proxy.onReCalculateRouteForYaw()

        override fun onSelectRouteId(routeId: Int) = proxy.onSelectRouteId(routeId)

        override fun onServiceAreaUpdate(areas: Array<MBAMapServiceAreaInfo>) =
            proxy.onServiceAreaUpdate(areas)

        override fun onStartNavi(type: Int) = proxy.onStartNavi(type)

        override fun onStopNavi() = proxy.onStopNavi()

        override fun onSuggestChangePath(
            fromId: Long,
            toId: Long,
            reason: Int,
            message: String
        ) = proxy.onSuggestChangePath(fromId, toId, reason, message)

        override fun onTrafficStatusUpdate() = proxy.onTrafficStatusUpdate()

        override fun onUpdateGpsSignalStrength(strength: Int) =
            proxy.onUpdateGpsSignalStrength(strength)

        override fun onUpdateNaviPath() = proxy.onUpdateNaviPath()

        override fun showModeCross(cross: MBAMapModelCross) = proxy.showModeCross(cross)

        override fun updataBackupPath(paths: Array<MBNaviPath>) = proxy.updataBackupPath(paths)

        override fun updateIntervalCameraInfo(
            p0: MBAMapNaviCameraInfo,
            p1: MBAMapNaviCameraInfo,
            p2: Int
        ) = proxy.updateIntervalCameraInfo(p0, p1, p2)
    }


    /**
     * A single handler shared by every NaviListenerProxy. It returns Unit for any method it
     * receives.
     */
    private object NoOpInvocationHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? = Unit
    }

    /**
     * Only calls super. Observers end with viewLifecycleOwner, while the timer and the engine
     * listener stay active until onDetach.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
