/*
 * Drives the portrait navigation screen. initView binds the layout's widgets to LiveData in a
 * CommonNavigationViewModel scoped to the activity. A proxy-backed IMBAMapNaviListener, registered
 * from onAttach to onDetach, pushes speed, camera, cross, lane and GPS updates straight into the
 * views. Observers on routeType, navStatus and the road-status flags switch button visibility,
 * selection and theme, and button clicks go to the NaviViewController set through setController.
 * When intervalType is 2, an Rx interval alternates the remaining-info display between two modes.
 * Some state comes from NavController statics rather than the view model, and the views fall back
 * to hidden or empty text when those are null.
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
import androidx.lifecycle.ViewModelProviders
import com.mb.lib.shortdistance.nav.CommonNavigationViewModel
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.base.BaseNavFragment
import com.mb.lib.shortdistance.nav.manager.MapNavProvider
import com.mb.lib.shortdistance.nav.ui.widget.portrait.NavPortraitOrderInfoView
import com.mb.lib.shortdistance.nav.ui.widget.portrait.NavPortraitSildeView
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2
import com.mb.lib.shortdistance.nav.util.ext.setVisible
import com.mb.lib.shortdistance.nav.util.proxy.ProxyHolder as NoOpDelegate
import com.mb.lib.shortdistance.nav.view.DriveWayLinear
import com.mb.lib.shortdistance.nav.view.IndexListener
import com.mb.lib.shortdistance.nav.view.NavFuncBtnView
import com.mb.lib.shortdistance.nav.view.NavPortraitSpeedView
import com.mb.lib.shortdistance.nav.view.NavRoadView
import com.mb.lib.shortdistance.nav.view.VoiceLowView
import com.mb.lib.shortdistance.util.NavLog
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
 * Open fragment that implements ControllerAware, so its owner can inject the callback target for
 * clicks before or after the view exists. Each handler reads listener when it fires.
 */
open class PortraitNavFragment : BaseNavFragment(), ControllerAware {
    
    /** 视图事件回调 */
    var listener: NaviViewController? = null
        /**
         * Only setController assigns the listener. Until it is called, every click handler's
         * `listener?.` call does nothing.
         */
        private set
    
    // 定时交替显示相关
    private var navTimer: Disposable? = null
    /**
     * Flipped after every timer tick. false shows remain mode 0 and true shows mode 1, and
     * startTimerTask resets it so each new timer starts at mode 0.
     */
    var autoSwitch = false
    
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. The
     * `!!` throws if the property is first read while the fragment is detached.
     */
    private val viewModel: CommonNavigationViewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            CommonNavigationViewModel::class.java
        )
    }
    
    /**
     * Resolved once by its fixed key string on first use. onAttach is normally the first use, and
     * the same instance is then used for adding and removing the listener.
     */
    private val naviProvider: IMBAMapNav by lazy {
        MapNavProvider.getNav("SD_Custom_navigation")
    }
    
    override fun setController(controller: NaviViewController) {
        listener = controller
    }
    
    override fun getLayoutId(): Int {
        return R.layout.short_nav_fragment_navigation_portrait
    }
    
    /**
     * Order matters here. The views get initial hidden states and addresses first, then the
     * observers are attached (each may fire at once with a current value), then click handlers and
     * the traffic progress view. Every observer is tied to viewLifecycleOwner, so requireView
     * inside them runs only while the view exists.
     */
    override fun initView(bundle: Bundle?) {
        // Hides the placeholder image so the real navigation content shows instead.
        requireView().findViewById<ImageView>(R.id.iv_default_mapview).visibility =
            View.GONE
        // 这里初始化视图
        requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info)
            .setUnloadAddress(viewModel.viewData.poiName, viewModel.viewData.poiAddress)
        
        // 初始化状态
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility = View.GONE
        // Voice, refresh, continue and current-road start hidden. The routeType observer later
        // decides which of them appear.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility = View.GONE
        requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.GONE
        
        // 初始化公告信息
        requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info)
            .setNavTextContent(null, viewModel.navStatus.value ?: 4)
        // This overwrites the address set from viewData a few lines above, so NavController's end
        // POI wins when present. A null endPoi gives two empty strings, not the viewData values.
        val endPoi = NavController.instance.navigationData.endPoi
        requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info)
            .setUnloadAddress(endPoi?.name ?: "", endPoi?.address ?: "")
        
        // 观察数据变化
        viewModel.publicNavText.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Runs on every emission, including null text. The order view then receives the
            // current navStatus, or 4 when unset.
            requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info)
                .setNavTextContent(it, viewModel.navStatus.value?:4)
            // Only a non-null destinationDTO replaces the unload address, with missing names
            // becoming "". It also clears the slide view's info view, so the lower info section no
            // longer shows content.
            it?.destinationDTO?.let { dest ->
                requireView().findViewById<NavPortraitOrderInfoView>(
                    R.id.layout_order_info
                ).setUnloadAddress(
                    dest.poiName ?: "",
                    dest.address ?: ""
                )
                // 如果有目的地信息，隐藏下半部分信息
                requireView().findViewById<NavPortraitSildeView>(R.id.layout_slide_view)
                    .setInfoView(null)
            }
        })
        
        // 观察平行辅路状态
        viewModel.parallelRoadStatus.observe(viewLifecycleOwner) { status ->
            when (status?.parallelRoadStatusFlag) {
                // 0 or a missing flag hides the button, 1 shows it unselected, and 2 shows it
                // selected. Any other value leaves the button as it was.
                0, null -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(false)
                }
                
                1 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).isSelected = false
                }
                
                2 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).isSelected = true
                }
            }
            // The elevated-road flag follows the same 0/null, 1 and 2 mapping as the parallel-road
            // flag, applied to its own button.
            when (status?.elevatedRoadStatusFlag) {
                0, null -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(false)
                }
                
                1 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).isSelected = false
                }
                
                2 -> {
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(true)
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).isSelected = true
                }
            }
            // Called after both `when` blocks so each button's drawn state matches the isSelected
            // value just set, even when the flag was unrecognised.
            requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).refreshState()
            requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).refreshState()
        }
        
        // 观察导航状态变化
        viewModel.navStatus.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            (getRootView() as? ViewGroup)?.children?.forEach { view ->
                if (view is IndexListener) {
                    // Only direct children of the root view are checked, because `children` does
                    // not recurse. A null status is sent as 4.
                    view.onIndexChanged(it ?: 4)
                }
            }
            
            // Only status 3 picks the black style. Every other value, null included, picks the
            // white style.
            if (it != 3) {
                // 非黑色页面
                requireView().findViewById<TextView>(R.id.tv_current_road)
                    .setBackgroundResource(R.drawable.short_nav_white_bg_6_with_alpa)
                requireView().findViewById<TextView>(R.id.tv_continue_nav)
                    .setBackgroundResource(R.drawable.short_nav_white_bg_6_with_alpa)
                // Only the current-road label changes text colour. The continue-nav label changes
                // only its background.
                context?.resources?.getColor(R.color.text_333333)?.let { color ->
                    requireView().findViewById<TextView>(R.id.tv_current_road)
                        .setTextColor(color)
                }
            } else {
                // 黑色页面
                requireView().findViewById<TextView>(R.id.tv_current_road)
                    .setBackgroundResource(R.drawable.short_nav_black_bg_6_with_alpa)
                requireView().findViewById<TextView>(R.id.tv_continue_nav)
                    .setBackgroundResource(R.drawable.short_nav_black_bg_6_with_alpa)
                context?.resources?.getColor(R.color.short_nav_comm_navi_E5E5E5)?.let { color ->
                    requireView().findViewById<TextView>(R.id.tv_current_road)
                        .setTextColor(color)
                }
            }
        })
        
        // 观察地图锁定状态变化
        viewModel.routeType.observe(viewLifecycleOwner, androidx.lifecycle.Observer { it ->
            NavLog.verbose("viewModel.lockMap = $it")
            // Handles routeType 1, 2 and 3 only. Other values leave the current layout untouched.
            // Cases 2 and 3 differ only in whether the overview button is selected.
            when (it) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility =
                        View.GONE
                    // In mode 1 the current-road label is not forced visible.
                    // updateCurrentRoadText shows it only when NavController has a non-empty road
                    // name.
                    updateCurrentRoadText()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview).isSelected =
                        true
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.GONE
                    
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility =
                        View.VISIBLE
                    
                    // Re-shows the last cross image kept in NavController, because modes 2 and 3
                    // clear it with null.
                    val cross = NavController.cross
                    requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(cross)
                }
                
                2 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_current_road).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview).isSelected =
                        false
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.VISIBLE
                    
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container).visibility =
                        View.GONE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility =
                        View.GONE
                    
                    // Clears the cross image while the progress bar and speed view are hidden. The
                    // image returns only through mode 1 or a later showCross callback.
                    requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(null)
                }
                
                3 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_current_road).visibility =
                        View.GONE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview).isSelected =
                        true
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                        .refreshState()
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).visibility =
                        View.VISIBLE
                    requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).visibility =
                        View.VISIBLE
                    
                    requireView().findViewById<FrameLayout>(R.id.group_progress_container).visibility =
                        View.GONE
                    requireView().findViewById<NavPortraitSpeedView>(R.id.view_speed).visibility =
                        View.GONE
                    
                    requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(null)
                }
            }
        })
        
        // 观察播报模式
        viewModel.broadcastMode.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Any nonzero mode is passed to the navigation provider and turns voice on. Mode 0
            // only turns voice off and leaves the provider's broadcast mode as it was.
            if (it != 0) {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).isSelected = true
                naviProvider.setBroadcastMode(it)
                viewModel.toggleVoice(true)
            } else {
                requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).isSelected = false
                viewModel.toggleVoice(false)
            }
            // Redraws after either branch so the button matches its new selection.
            requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).refreshState()
        })
        
        // 观察导航信息更新
        viewModel.naviInfo.observe(viewLifecycleOwner) {
            // Null navigation info is ignored, so the road view keeps showing its previous data.
            it?.let { info ->
                requireView().findViewById<NavRoadView>(R.id.navRoadView).updateNaviInfo(info)
                // Types 0 and 1 pick a fixed remain mode on every update. Type 2 calls
                // startTimerTask each time, but its guard makes repeat calls do nothing while the
                // timer runs. Any other type skips the remain update.
                when (viewModel.viewData.intervalType) {
                    0 -> updateRoadView(0, info, "")
                    1 -> updateRoadView(1, info, "")
                    2 -> startTimerTask() // 定时交替
                }
                // The continue-nav label is hidden in routeType 1 and in the initial state set
                // above, and only then is the current-road text refreshed on each update.
                if (requireView().findViewById<TextView>(R.id.tv_continue_nav).visibility == View.GONE) {
                    updateCurrentRoadText()
                }
            }
        }
        
        // 观察语音状态变化
        viewModel.voiceEnabled.observe(viewLifecycleOwner, androidx.lifecycle.Observer { isEnabled ->
            updateVoiceLow()
        })
        
        // 设置订单信息视图的监听器
        requireView().findViewById<NavPortraitOrderInfoView>(R.id.layout_order_info)
            .setListener(object : NavPortraitOrderInfoView.OrderActionListener {
                // The order view's two actions call two controller methods and do nothing while no
                // controller is set.
                override fun onCallClick() {
                    listener?.showCamera()
                }
                
                override fun onLookOrderClick() {
                    listener?.showLoading()
                }
            })
        
        // 设置滑动视图的监听器
        requireView().findViewById<NavPortraitSildeView>(R.id.layout_slide_view)
            .setListener(object : NavPortraitSildeView.SlideActionListener {
                // Sliding to unlock is forwarded to the controller. The fragment itself changes no
                // view here.
                override fun onSlideUnlock() {
                    listener?.destroyView()
                }
            })
        // 观察路口数据变化
        viewModel.naviCross.observe(viewLifecycleOwner, { cross ->
            requireView().findViewById<NavRoadView>(R.id.navRoadView).updateCrossImage(cross)
        })
        
        // 设置按钮监听器
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).setClickListener { _, show ->
            listener?.setLoading(show)
        }
        // Receives the button's new show state and forwards it to the controller.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_voice).setClickListener { _, show ->
            listener?.setTraffic(show)
        }
        // Hides both road-switch buttons before the reset. They reappear only when
        // parallelRoadStatus next emits flag 1 or 2.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_refresh).setClickListener { _, _ ->
            requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road).setVisible(false)
            requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road).setVisible(false)
            listener?.resetView()
        }
        // Forwards the overview button's new show state. The routeType observer then sets the
        // selection that is drawn.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_display_overview)
            .setClickListener { _, show ->
                listener?.setCamera(show)
            }
        // The button hides itself as soon as it is tapped, then passes its show state on. A later
        // elevatedRoadStatusFlag of 1 or 2 makes it visible again.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_elevated_road)
            .setClickListener { v, show ->
                v.setVisible(false)
                listener?.setLane(show)
            }
        // Hides itself on tap, like the elevated-road button, and stays hidden until
        // parallelRoadStatusFlag is 1 or 2 again.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_parallel_road)
            .setClickListener { v, show ->
                v.setVisible(false)
                listener?.setCross(show)
            }
        // Tapping the continue label only informs the controller. Its visibility changes come from
        // the routeType observer.
        requireView().findViewById<TextView>(R.id.tv_continue_nav).setOnClickListener {
            listener?.showTraffic()
        }
        // The settings button ignores both click arguments and just calls the controller.
        requireView().findViewById<NavFuncBtnView>(R.id.nav_operation_setting)
            .setClickListener { _, _ ->
                listener?.showCross()
            }
        // The string passed with the exit event is not used.
        requireView().findViewById<NavRoadView>(R.id.navRoadView)
            .setExitNavClick(object : NavRoadView.ExitNavCallback {
                override fun onExitNav(str: String?) {
                    listener?.showLane()
                }
            })
        
        // The map service supplies the progress view. The `!!` throws a NullPointerException if it
        // returns null.
        val trafficProgressBar =
            ApiManager.getImpl(IMapService::class.java).getTrafficProgressView(context, null)
        // Clears the container so that a repeated initView never stacks two progress bars.
        requireView().findViewById<FrameLayout>(R.id.group_progress_container).removeAllViews()
        (trafficProgressBar!!.view?.parent as? ViewGroup)?.removeView(trafficProgressBar.view)
        requireView().findViewById<FrameLayout>(R.id.group_progress_container)
            .addView(trafficProgressBar.view)
        // Publishes the progress view through the shared view model so other code can reach the
        // same instance.
        viewModel.trafficProgressBar.value = trafficProgressBar
        // Restores the traffic button's selection from viewData so the button matches the saved
        // traffic setting after the view is recreated.
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).isSelected =
            viewModel.viewData.isShowTraffic
        requireView().findViewById<NavFuncBtnView>(R.id.btn_traffic).refreshState()
    }
    
    /**
     * The navigation listener is registered for the whole attached span, which is longer than the
     * view's lifetime. This is why its callbacks look up views with `view?.`.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 添加导航监听器
        naviProvider.addAMapNaviListener(naviListener)
    }
    
    /**
     * Stops the timer and unregisters the listener. Both lines also run when the timer was never
     * started, since navTimer may be null.
     */
    override fun onDetach() {
        super.onDetach()
        // 关闭定时器
        navTimer?.dispose()
        // 移除导航监听器
        naviProvider.removeAMapNaviListener(naviListener)
    }
    
    /**
     * 导航事件监听器
     */
    private val naviListener = object : IMBAMapNaviListener by Proxy.newProxyInstance(
        IMBAMapNaviListener::class.java.classLoader,
        arrayOf(
            IMBAMapNaviListener::class.java
        ), NoOpDelegate.NoOpInvocationHandler
    ) as IMBAMapNaviListener {
        
        // Every listener method not overridden here is delegated to a dynamic proxy using
        // NoOpDelegate.NoOpInvocationHandler, so only these callbacks need bodies. Each one skips
        // its view update when the fragment has no view.
        override fun updateCameraInfo(cameraInfo: Array<out MBAMapNaviCameraInfo>?) {
            // 更新摄像头信息，如限速
            this@PortraitNavFragment.view?.findViewById<NavPortraitSpeedView>(R.id.view_speed)
                ?.updateSpeedLimit(cameraInfo)
        }
        
        // A null cross is passed through to the road view unchanged.
        override fun showCross(cross: MBAMapNaviCross?) {
            // 显示路口
            this@PortraitNavFragment.view?.findViewById<NavRoadView>(R.id.navRoadView)?.updateCrossImage(cross)
        }
        
        // Passing null to updateCrossImage clears the cross image, the same way the routeType 2
        // and 3 branches do.
        override fun hideCross() {
            // 隐藏路口
            this@PortraitNavFragment.view?.findViewById<NavRoadView>(R.id.navRoadView)?.updateCrossImage(null)
        }
        
        // Lane info is handed to the driveway view as is. hideLaneInfo clears the lanes instead of
        // passing null.
        override fun showLaneInfo(p0: MBAMapLaneInfo?) {
            // 显示车道信息
            this@PortraitNavFragment.view?.findViewById<DriveWayLinear>(R.id.dl_driveway)?.setLaneInfo(p0)
        }
        
        // Removes all lanes from the driveway view. Nothing happens when there is no view.
        override fun hideLaneInfo() {
            // 隐藏车道信息
            this@PortraitNavFragment.view?.findViewById<DriveWayLinear>(R.id.dl_driveway)?.clearLanes()
        }
        
        // The weak flag goes straight to the road view, which shows or hides the notice.
        override fun onGpsSignalWeak(isWeak: Boolean) {
            // GPS信号弱提示
            this@PortraitNavFragment.view?.findViewById<NavRoadView>(R.id.navRoadView)?.showSignalWeak(isWeak)
        }
        
        // The view model is updated even when the fragment has no view, so naviLocation stays
        // current. Reading viewModel here requires an attached activity, which the attach-scoped
        // registration provides.
        override fun onLocationChange(location: MBAMapNaviLocation?) {
            // 位置变化时同步更新到CommonNavigationViewModel
            viewModel.naviLocation.value = location
            // 更新速度
            this@PortraitNavFragment.view?.findViewById<NavPortraitSpeedView>(R.id.view_speed)?.updateSpeed(location)
        }
    }
    
    /**
     * 更新路口视图
     */
    private fun updateRoadView(i: Int, data: MBNaviInfo?, remainDistance: String?) {
        // Modes 0 and 1 send the navigation info with an empty distance. Mode 2 sends null info
        // and the given remainDistance. Other values do nothing, as does a missing view.
        when (i) {
            0, 1 -> {
                view?.findViewById<NavRoadView>(R.id.navRoadView)
                    ?.updateRemainInfo(i, data, "")
            }
            
            2 -> {
                view?.findViewById<NavRoadView>(R.id.navRoadView)
                    ?.updateRemainInfo(i, null, remainDistance)
            }
        }
    }
    
    /**
     * 启动定时任务
     */
    private fun startTimerTask() {
        // A null timer yields `null == false`, which is false, so a new one starts. A disposed
        // timer also allows a restart, and only a live timer returns early.
        if (navTimer?.isDisposed == false) return
        autoSwitch = false
        // The initial delay of 0 makes the first tick immediate, and the period is intervalTime
        // seconds. With intervalTime 5, the modes are 0 at t=0, 1 at t=5 and 0 at t=10. Ticks are
        // observed on the main thread before they touch views.
        navTimer = Observable.interval(0L, viewModel.viewData.intervalTime.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The current field value is passed before flipping, so the first tick shows mode
                // 0.
                refreshRoadView(autoSwitch)
                autoSwitch = !autoSwitch
            }
    }
    
    /**
     * 刷新路口视图
     */
    private fun refreshRoadView(autoSwitch: Boolean) {
        // Reads the latest naviInfo at each tick instead of capturing it, so alternation always
        // shows fresh data. With no info yet, the tick changes nothing and autoSwitch still flips.
        // The parameter shadows the field of the same name.
        viewModel.naviInfo.value?.let { info ->
            if (autoSwitch) {
                updateRoadView(1, info, "")
            } else {
                updateRoadView(0, info, "")
            }
        }
    }
    
    /**
     * 更新当前道路文本显示
     */
    private fun updateCurrentRoadText() {
        // Reads the road name from NavController, not the view model. A null naviInfo, a null name
        // or an empty name all hide the label, and only a non-empty name shows it.
        NavController.naviInfo?.currentRoadName?.let { name ->
            if (name.isNotEmpty()) {
                // 设置文本并显示
                requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_current_road).text = name
            } else {
                requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.GONE
            }
        } ?: run {
            requireView().findViewById<TextView>(R.id.tv_current_road).visibility = View.GONE
        }
    }
    
    /**
     * 更新语音低提示显示
     */
    fun updateVoiceLow() {
        // Public and uses requireView, so it must only be called while the view exists.
        if (viewModel.viewData.isVoiceLow) {
            requireView().findViewById<VoiceLowView>(R.id.voice_low_view).startAutoDismiss()
        } else {
            requireView().findViewById<VoiceLowView>(R.id.voice_low_view).dismiss()
        }
        // The flag is cleared after one use. A second call without a new true value therefore
        // dismisses the hint instead of showing it again.
        viewModel.viewData.isVoiceLow = false
    }
    
    /**
     * Intentionally empty; all setup happens in initView.
     */
    override fun initData(bundle: Bundle?) {
    }
    
    /**
     * Builds instances outside a FragmentManager, passing setup data in the arguments bundle.
     */
    companion object Factory {
        fun create(
            context: Context,
            data: InitData
        ): PortraitNavFragment {
            // The InitData is serialized to JSON under "extra_data". Any code that reads it must
            // use that same key.
            val bundle = Bundle()
            bundle.putString("extra_data", JsonUtil2.toJson(data))
            // The class is loaded through the caller's context class loader and created with its
            // public no-arg constructor. The cast fails if that loader resolves to a different
            // PortraitNavFragment class.
            val fragment = FragmentFactory.loadFragmentClass(
                context.classLoader,
                PortraitNavFragment::class.java.name
            ).getConstructor().newInstance() as PortraitNavFragment
            // The bundle's class loader is set to the fragment's own loader so that classes in the
            // arguments resolve against the loader that defined this fragment.
            bundle.classLoader = fragment.javaClass.classLoader
            fragment.arguments = bundle
            return fragment
        }
    }
}
