/*
 * Drives the landscape navigation screen: it reads route, location, lane, camera, junction and
 * mode data from a NavLandscapeViewModel taken from the host activity, and pushes each update into
 * the matching widget of the layout. initView must run once the view exists, because it looks
 * views up with view!!. It first tunes the navi view's enlarged-junction options, then registers
 * LiveData observers, routes button clicks to the NavLandscapeListener given through setListener,
 * and mounts the traffic progress view supplied by IMapService. Lane and junction display are
 * coordinated through the laneInfoHidden flag. When the route has via points, an Rx interval
 * alternates the left panel between via and route info until the route has none or the fragment
 * detaches.
 */
package com.mb.lib.nav.biz.nav

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.log.logField
import com.mb.lib.nav.lib.base.log.logMessage
import com.mb.lib.nav.lib.base.util.BitmapUtils
import com.mb.lib.nav.lib.base.util.ext.dpToPx
import com.mb.lib.nav.lib.base.util.ext.setVisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.frame.base.BaseFragment
import com.mb.lib.nav.lib.common.manager.NavSettingManager
import com.mb.lib.nav.lib.common.refactor.hcb.nav.view.DriveWayLinear
import com.mb.lib.nav.lib.common.refactor.hcb.nav.view.NaviRoadLandscapeView
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.widget.nav.ModeAware
import com.mb.lib.nav.lib.common.widget.nav.NavFuncBtnView
import com.mb.lib.nav.lib.common.widget.nav.landscape.NavLandscapeBottomView
import com.mb.lib.nav.lib.common.widget.nav.portrait.NavPortraitSpeedView
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapLaneInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.utils.AppContext
import com.solnorix.utils.display.DensityUtils as ScreenUtil
import com.lorvonix.lib.componentcore.ApiManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class NavLandscapeFragment : BaseFragment(), NavLandscapeContract {
    /**
     * Scoped to the host activity, so state is shared with anything else that asks that activity
     * for NavLandscapeViewModel; the first access throws if the fragment is not attached, because
     * of activity!!.
     */
    private val viewModel: NavLandscapeViewModel by lazy { ViewModelProviders.of(activity!!).get(NavLandscapeViewModel::class.java) }
    /**
     * Handle for the 5-second alternation started by startRefreshTimer; it is disposed when via
     * points disappear and in onDetach.
     */
    private var refreshTimer: Disposable? = null
    /**
     * True while an enlarged junction rect is reported; the lane observer then skips showLaneInfo
     * so lanes do not draw over the junction image.
     */
    private var laneInfoHidden = false
    private var listener: NavLandscapeListener? = null

    fun getListener(): NavLandscapeListener? = listener

    override fun setListener(listener: NavLandscapeListener?) {
        this.listener = listener
    }

    override fun initView(savedInstanceState: Bundle?) {
        val screenWidth = ScreenUtil.getScreenSize(context!!).x
        val screenHeight = ScreenUtil.getScreenSize(context!!).y
        val enlargerRect = Rect()
        // Left edge is 55% of the longer screen side whatever the orientation; for example,
        // 2340x1080 gives 1287 px.
        enlargerRect.left = if (screenWidth > screenHeight) (screenWidth * 0.55).toInt() else (screenHeight * 0.55f).toInt()
        enlargerRect.top = ScreenUtil.getStatusBarHeight(context!!)
        // The right field is set to 66dp in pixels; top is the status bar height, so the enlarged
        // view starts below it.
        enlargerRect.right = dpToPx(66f)
        logField(this, "enlargerRect", JsonUtils2.toJson(enlargerRect))

        // The options object is edited in place and handed back below; if naviView() is null, no
        // option is changed.
        val viewOptions = viewModel.naviView()?.viewOptions
        if (null != viewOptions) {
            viewOptions.showTencentLargerProgressView = true
            viewOptions.tencentEnlargeRect = enlargerRect
            viewOptions.tencentEnlargerAspectRatio = 1.625f
            // Top corners stay square and only the bottom corners are rounded by 20dp.
            viewOptions.tencentCrossRadiusTopLeft = 0
            viewOptions.tencentCrossRadiusTopRight = 0
            viewOptions.tencentCrossRadiusBottomLeft = dpToPx(20f)
            viewOptions.tencentCrossRadiusBottomRight = dpToPx(20f)
        }

        viewModel.naviView()?.setViewOptions(viewOptions)

        viewModel.locationInfo().observe(this, Observer { location ->
            (view?.findViewById<NavPortraitSpeedView>(R.id.view_speed))?.updateLocation(location)
        })
        viewModel.roadViewState().observe(this, Observer {
            (view?.findViewById<NaviRoadLandscapeView>(R.id.ll_left_navi_view))?.updateState(it)
        })
        viewModel.cameraInfos().observe(this, Observer {
            (view?.findViewById<NavPortraitSpeedView>(R.id.view_speed))?.updateCameraInfos(it)
        })

        // A null lane info always hides the lanes, but a non-null one is shown only when no
        // junction rect is active.
        viewModel.laneInfo().observe(this, Observer<MBAMapLaneInfo> {
            if (it != null) {
                if (!laneInfoHidden) {
                    (view?.findViewById<DriveWayLinear>(R.id.dl_driveway))?.showLaneInfo(it)
                }
            } else {
                (view?.findViewById<DriveWayLinear>(R.id.dl_driveway))?.hideLaneInfo()
            }
        })

        viewModel.naviCross().observe(this, Observer<MBAMapNaviCross> { cross ->
            showCross(cross)
        })

        // When the junction rect clears, the last lane info still held by the view model is shown
        // again, so lanes return without waiting for a fresh update.
        viewModel.crossRect().observe(this, Observer<Rect> {
            if (null != it) {
                laneInfoHidden = true
                (view?.findViewById<DriveWayLinear>(R.id.dl_driveway))?.hideLaneInfo()
            } else {
                laneInfoHidden = false
                viewModel.laneInfo().value?.let {
                    (view?.findViewById<DriveWayLinear>(R.id.dl_driveway))?.showLaneInfo(it)
                }
            }
        })

        viewModel.parallelRoadStatus().observe(this, Observer {
            // Flag 0 or null hides the button, 1 shows it unselected and 2 shows it selected; any
            // other value leaves it as it was, and updateUI below redraws both buttons either way.
            when (it?.parallelRoadStatusFlag) {
                0, null -> {
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_parallel_road))?.setVisible(false)
                }
                1 -> {
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_parallel_road))?.setVisible(true)
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_parallel_road))?.isSelected =
                            false
                }
                2 -> {
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_parallel_road))?.setVisible(true)
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_parallel_road))?.isSelected =
                            true
                }
            }
            when (it?.elevatedRoadStatusFlag) {
                0, null -> {
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_elevated_road))?.setVisible(false)
                }
                1 -> {
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_elevated_road))?.setVisible(true)
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_elevated_road))?.isSelected =
                            false
                }
                2 -> {
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_elevated_road))?.setVisible(true)
                    (view?.findViewById<NavFuncBtnView>(R.id.btn_elevated_road))?.isSelected =
                            true
                }
            }
            (view?.findViewById<NavFuncBtnView>(R.id.btn_parallel_road))?.updateUI()
            (view?.findViewById<NavFuncBtnView>(R.id.btn_elevated_road))?.updateUI()
        })

        // Only direct children of the content view and of ll_content_view get the mode; ModeAware
        // views nested deeper are not reached here.
        viewModel.viewMode().observe(this, Observer { mode ->
            (getContentView() as? ViewGroup)?.children?.forEach {
                if (it is ModeAware) {
                    it.onModeChanged(mode)
                }
            }

            view!!.findViewById<ConstraintLayout>(R.id.ll_content_view)
                    .children
                    .forEach { child ->
                        if (child is ModeAware) {
                            child.onModeChanged(mode)
                        }
                    }
        })

        viewModel.voiceState().observe(this, Observer<Int?> {
            // A null state is also unequal to 0, so it marks the voice button selected.
            view!!.findViewById<NavFuncBtnView>(R.id.btn_voice).isSelected =
                    it != 0
            view!!.findViewById<NavFuncBtnView>(R.id.btn_voice).updateUI()
        })

        viewModel.lockMap().observe(this, Observer {
            logMessage("viewModel.lockMap = $it")
            (view?.findViewById<NavLandscapeBottomView>(R.id.view_bottom))?.setPauseNav(!it)
            // Only a locked map changes the overview button, marking it selected; unlocking leaves
            // its selection as it was.
            if (it) {
                (view?.findViewById<NavFuncBtnView>(R.id.btn_display_overview))?.isSelected =
                        it
                (view?.findViewById<NavFuncBtnView>(R.id.btn_display_overview))?.updateUI()
            }
        })

        viewModel.navInfo().observe(this, Observer {
            it?.apply {
                // Without via points the route info is drawn directly and any running alternation
                // is stopped; with via points, the timer takes over drawing the left panel.
                if (toViaInfos.isNullOrEmpty()) {
                    view!!.findViewById<NaviRoadLandscapeView>(R.id.ll_left_navi_view).updateNaviInfo(
                            this
                    )
                    if (null == refreshTimer || refreshTimer?.isDisposed == false) {
                        refreshTimer?.dispose()
                    }
                } else {
                    startRefreshTimer()
                }
                // With the setting off, the speed view keeps whatever over-speed state it last
                // had.
                if (NavSettingManager.isOverSpeedTipEnabled()) {
                    view!!.findViewById<NavPortraitSpeedView>(R.id.view_speed).setOverSpeed(isOverSpeed)
                }
            }
        })

        // Each callback forwards to the current listener and is ignored while no listener is set.
        view!!.findViewById<NavLandscapeBottomView>(R.id.view_bottom).setListener(object :
                NavLandscapeBottomView.OnActionListener {
            override fun onExitClick() {
                listener?.onExitNav()
            }

            override fun onContinueClick() {
                listener?.onContinueNav()
            }

            override fun onMoreClick() {
                listener?.onMore()
            }
        })

        view!!.findViewById<NavFuncBtnView>(R.id.btn_traffic)
                .setClickListener { _, show ->
                    listener?.onTrafficClick(show)
                }

        view!!.findViewById<NavFuncBtnView>(R.id.btn_voice)
                .setClickListener { _, mute ->
                    listener?.onVoiceClick(mute)
                }

        view!!.findViewById<NavFuncBtnView>(R.id.btn_refresh)
                .setClickListener { _, _ ->
                    view!!.findViewById<NavFuncBtnView>(R.id.btn_parallel_road)
                            .setVisible(false)
                    view!!.findViewById<NavFuncBtnView>(R.id.btn_elevated_road)
                            .setVisible(false)
                    listener?.onRefreshClick()
                }

        view!!.findViewById<NavFuncBtnView>(R.id.btn_display_overview)
                .setClickListener { _, selected ->
                    listener?.onOverviewClick(selected)
                }

        view!!.findViewById<NavFuncBtnView>(R.id.btn_parallel_road)
                .setClickListener { view, selected ->
                    view.setVisible(false)
                    listener?.onParallelRoadClick(selected)
                }

        val navigationTrafficProgressView =
                ApiManager.getImpl(IMapService::class.java).getTrafficProgressView(
                        context, NavRouter.buildMapOptions()
                )
        view!!.findViewById<FrameLayout>(R.id.group_progress_container)
                .removeAllViews()
        (navigationTrafficProgressView?.view?.parent as? ViewGroup)?.removeView(
                navigationTrafficProgressView?.view
        )
        navigationTrafficProgressView?.view?.let { progressView ->
            view!!.findViewById<FrameLayout>(R.id.group_progress_container)
                    .addView(progressView)
        }
        logMessage("setLazyTrafficProgressBarView it = ${navigationTrafficProgressView?.view}")
        // Publishes the progress view, which may be null, through the shared view model for other
        // observers of trafficProgressBar.
        viewModel.trafficProgressBar().value = navigationTrafficProgressView

        // The traffic button starts from the stored navigation config rather than from a LiveData
        // update.
        view!!.findViewById<NavFuncBtnView>(R.id.btn_traffic).isSelected =
                viewModel.navConfig().isTrafficShown()
        view!!.findViewById<NavFuncBtnView>(R.id.btn_traffic).updateUI()
    }

    /**
     * A null cross or bitmap hides the junction image; otherwise the image is sized to the screen
     * width minus 20dp and keeps the cross's aspect ratio.
     */
    private fun showCross(cross: MBAMapNaviCross?) {
        val bitmap = cross?.bitmap
        if (bitmap != null) {
            (view?.findViewById<ImageView>(R.id.ll_top_road_navi_image))?.setVisible(true)

            val navi_left_right_space = 20

            val screenWidth: Int = ScreenUtil.getScreenSize(AppContext.getContext()).x
            val width =
                (screenWidth - ScreenUtil.dp2px(
                    AppContext.getContext(), navi_left_right_space
                )).toDouble()
            val height =
                cross!!.height * width / 1.0 / cross.width

            var params = (view?.findViewById<ImageView>(
                R.id.ll_top_road_navi_image
            ))?.layoutParams
            params?.width = width.toInt()
            params?.height = height.toInt()
            (view?.findViewById<ImageView>(
                R.id.ll_top_road_navi_image
            ))?.layoutParams = params

            val roundBitmap = BitmapUtils.toRoundCorner(
                    bitmap, ScreenUtil.dp2px(AppContext.getContext(), 3), 15
            )
            // If rounding yields null, the view keeps its previous bitmap but takes the new size.
            roundBitmap?.let {
                (view?.findViewById<ImageView>(
                    R.id.ll_top_road_navi_image
                ))?.setImageBitmap(it)
            }
        } else {
            (view?.findViewById<ImageView>(
                R.id.ll_top_road_navi_image
            ))?.setVisible(false)
        }
    }

    override fun onAttach(context: Context) {
        logMessage("onAttach $this")
        super.onAttach(context)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onDetach() {
        logMessage("onDetach $this")
        super.onDetach()
        // Stops the interval so it no longer touches views after the fragment leaves its activity.
        refreshTimer?.dispose()
    }

    override fun getLayoutId(): Int {
        return R.layout.nav_fragment_navigation_landscape
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Alternates the left panel between route info and via-point info every 5 seconds
    private fun startRefreshTimer() {
        // navInfo emits repeatedly, so this guard keeps a live timer from being replaced by a
        // second one; once disposed, a new one can start.
        if (refreshTimer?.isDisposed == false) {
            return
        }
        // The interval fires at once and then every 5 seconds; the first tick passes false, so
        // route info is drawn first, then via info, and so on.
        var bool = false
        refreshTimer = Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe {
                    updateNaviRoad(bool)
                    bool = !bool
                }
    }

    /**
     * A true flag draws via info; with no navInfo value, the tick does nothing.
     */
    private fun updateNaviRoad(first: Boolean) {
        viewModel.navInfo().value?.let {
            if (first) {
                (view?.findViewById<NaviRoadLandscapeView>(R.id.ll_left_navi_view))?.updateViaInfo(it)
            } else {
                (view?.findViewById<NaviRoadLandscapeView>(R.id.ll_left_navi_view))?.updateNaviInfo(it)
            }
        }
    }

    companion object Factory {
        /**
         * The context serves only for its class loader; the InitData is stored as JSON under
         * "extra_data" for the fragment to read back.
         */
        fun newInstance(context: Context, data: InitData): NavLandscapeFragment {
            val args = Bundle()
            args.putString("extra_data", JsonUtils2.toJson(data))
            val clazz = NavLandscapeFragment::class.java
            // The instance is built through the public no-argument constructor, so the class must
            // keep one.
            val fragment = FragmentFactory.loadFragmentClass(
                    context.classLoader, clazz.name
            ).getConstructor().newInstance()
            // Gives the argument bundle the fragment's own class loader for when it is later
            // unpacked.
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment as NavLandscapeFragment
        }
    }
}
