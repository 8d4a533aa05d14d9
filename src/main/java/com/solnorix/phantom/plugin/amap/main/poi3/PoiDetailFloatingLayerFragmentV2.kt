/*
 * Shows a point of interest as a bottom sheet over the map: a header, photos, description, phone,
 * nearby configs and a paged list of nearby talk posts. The host calls init and
 * setCloseFloatingFrag, then update with a poi. update builds a new presenter and starts the
 * config and first talk-page loads. The results come back through the PoiDetailsView overrides
 * updateView, updateConfigs and updateBbsInfo. Dragging the sheet drives the header and title-bar
 * state and the map zoom through mainController. The poi, poiDetailsBean, presenter and
 * hasShowDriveTalkInfo fields are shared between these paths and stay unset until update and
 * updateView run.
 */
package com.solnorix.phantom.plugin.amap.main.poi3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mb.lib.nav.biz.calculate.bean.NavigationModule
import com.mb.lib.nav.biz.poi.AbsPoi
import com.mb.lib.nav.biz.poi.adapter.NearbyBbsAdapter
import com.mb.lib.nav.biz.poi.widget.POIDetailPhoneView
import com.mb.lib.nav.biz.poi.widget.PoiDetailBottomGroup
import com.mb.lib.nav.biz.poi.widget.PoiDetailBottomLoadView
import com.mb.lib.nav.biz.poi.widget.PoiDetailBubbleView
import com.mb.lib.nav.biz.poi.widget.PoiDetailInfoView
import com.mb.lib.nav.biz.poi.widget.PoiDetailNearlyConfigView
import com.mb.lib.nav.biz.poi.widget.PoiDetailTitleBarV2
import com.mb.lib.nav.biz.poi.widget.PoiDetailTopView
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity
import com.mb.lib.nav.lib.common.bean.Point
import com.mb.lib.nav.lib.common.bean.PoiDetailsBean
import com.mb.lib.nav.lib.common.bridge.BridgeApp
import com.mb.lib.nav.lib.common.listener.PoiDetailListener
import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment
import com.mb.lib.nav.lib.common.manager.mbmap.services.RegeocodeHelper
import com.mb.lib.nav.lib.common.router.NavRouter
import com.mb.lib.nav.lib.common.router.bean.Location
import com.mb.lib.nav.lib.common.router.bean.forum.req.ReqWayAsk
import com.mb.lib.nav.lib.common.router.bean.forum.req.ReqWayDetail
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReportAddressPoint
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReportBean
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.ReqReportHomeWeb
import com.mb.lib.nav.lib.common.router.bean.mbweb.req.RoutePoints
import com.mb.lib.nav.lib.common.tracking.DialogTracker
import com.mb.lib.nav.lib.common.util.click.DebouncedClickListener
import com.solnorix.phantom.plugin.amap.R
import com.solnorix.utils.AppContext as MapContextUtil
import com.solnorix.phantom.plugin.amap.base.track.EventTracker
import com.solnorix.phantom.plugin.amap.base.osgi.UserSession
import com.solnorix.phantom.plugin.amap.main.map.MainMapContract
import com.solnorix.phantom.plugin.amap.navigation.FloatSlideActivity
import com.solnorix.phantom.plugin.amap.poidetail.beans.NearbyBbsInfo
import com.solnorix.phantom.plugin.amap.poidetail.beans.NearbyBbsInfoBean
import com.solnorix.phantom.plugin.amap.poidetails.PoiDetailsContract
import com.solnorix.phantom.plugin.amap.poidetails.PoiDetailsPresenter
import com.solnorix.phantom.plugin.amap.poidetails.view.ImageViewPagerSmall
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.utils.display.DensityUtils
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.lib.plugin.service.IPluginController
import java.util.UUID

/**
 * Acts as the listener for its own child widgets and bottom group, and as the presenter's view, so
 * every click and data callback ends up in this one class.
 */
class PoiDetailFloatingLayerFragmentV2 : BaseTrackFragment(),
    PoiDetailBottomGroup.BottomGroupClickListener,
    PoiDetailListener,
    PoiDetailsContract.PoiDetailsView {

    /**
     * One adapter serves every page: the first page replaces its list and later pages append to
     * it.
     */
    private val driveTalkAdapter: NearbyBbsAdapter = NearbyBbsAdapter()
    /**
     * Rebuilt on each update; until then every presenter?. call in this class does nothing.
     */
    private var presenter: PoiDetailsPresenter? = null
    private var mainController: MainMapContract.MainView? = null
    private var homeViewController: MainMapContract.MapLayoutListener? = null
    private var behavior: BottomSheetBehavior<View>? = null
    private var poi: AbsPoi<*>? = null
    /**
     * Set by updateView to either the loaded details or a fallback built from poi.
     * createNavigationModule reads its name.
     */
    private var poiDetailsBean: PoiDetailsBean? = null
    /**
     * Screen, status-bar, title-bar and bottom-group pixel sizes feed the content minimum height
     * and the sheet peek height.
     */
    private val screenHeight: Int = DensityUtils.getScreenSize(MapContextUtil.getContext()).y
    private val titleBarHeight: Int = ResUtils.getDimensionPixelSize(R.dimen.nav_poi_detail_title_bar_height)
    private val bottomGroupHeight: Int =
        ResUtils.getDimensionPixelSize(R.dimen.nav_poi_detail_bottom_group_height)
    /**
     * True only while the first talk page had entries. updateBbsInfoNextPage ignores later pages
     * while it is false.
     */
    private var hasShowDriveTalkInfo = false
    val statusBarHeight: Int = DensityUtils.getStatusBarHeight(MapContextUtil.getContext())

    /**
     * Receives onFloatingLayerClosed from onClose with whatever poi is current, possibly null.
     */
    private var mCloseFloatingFrag: FloatingLayerCloseListener? = null

    interface FloatingLayerCloseListener {
        fun onFloatingLayerClosed(poi2: AbsPoi<*>?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the activity returned by the plugin controller instead of the supplied
        // inflater, so the layout is resolved with that activity's context.
        val pluginRealActivity = ApiManager.getImpl(
            IPluginController::class.java
        ).getPluginRealActivity(activity)
        EventTracker.trackExposure("navigation_shouye", "POIDetail")
        return LayoutInflater.from(pluginRealActivity)
            .inflate(R.layout.fragment_poi_detail_v2, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Minimum height fills the space between the status bar plus title bar and the bottom
        // group. For example, 2340 - 80 - 150 - 180 = 1930 px, so the expanded sheet covers that
        // area even when the content is short.
        view.findViewById<LinearLayout>(R.id.poi_detail_content_layout)
            .setMinimumHeight(screenHeight - statusBarHeight - titleBarHeight - bottomGroupHeight)
        view.findViewById<LinearLayout>(R.id.poi_detail_content_layout)
            .setBackground(ResUtils.getDrawable(R.drawable.nav_shape_white_corner_top_left_8))
        // The sheet behavior is attached to the scroll view. It starts collapsed and cannot be
        // hidden, so it always keeps at least the peek height on screen.
        behavior = BottomSheetBehavior.from<View>(
            view.findViewById<NestedScrollView>(R.id.poi_detail_scroll_view)
        )
        behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        behavior?.setHideable(false)
        // In onViewCreated the top view has usually not been laid out yet, so its height may still
        // be 0. updateView recomputes this value after layout.
        behavior?.setPeekHeight(
            view.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view).height + titleBarHeight + bottomGroupHeight
        )
        // The callback is registered here and removed in onDestroy, so it does not keep reacting
        // after the fragment is destroyed.
        behavior?.addBottomSheetCallback(bottomSheetCallback)
        view.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view).setListener(this)
        view.findViewById<POIDetailPhoneView>(R.id.poi_detail_phone_container).setListener(this)
        view.findViewById<PoiDetailNearlyConfigView>(R.id.poi_detail_nearly_config_view).setListener(this)
        view.findViewById<PoiDetailBottomLoadView>(R.id.poi_detail_bottom_load).setListener(this)
        val poiDetailNearlyConfigView: PoiDetailNearlyConfigView = view.findViewById(R.id.poi_detail_nearly_config_view)
        poiDetailNearlyConfigView.setListener(this)
        view.findViewById<TextView>(R.id.poi_detail_talk_post).setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    onDriveTalkPostClick()
                }
            })
        view.findViewById<PoiDetailBottomGroup>(R.id.poi_detail_bottom_group)
            .setOnBottomGroupClickListener(this)
        val titleBar: PoiDetailTitleBarV2 = view.findViewById(R.id.poi_detail_titlebar)
        // The title bar exposes lambdas instead of a listener interface, so its back and report
        // actions are wired here.
        titleBar.onBackClick = { onTitleBarLeftClick() }
        titleBar.onReportClick = { onTitleBarReportClick() }
    }

    override fun onDestroy() {
        super.onDestroy()
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * May be set to null, in which case onClose notifies nobody.
     */
    fun setCloseFloatingFrag(mCloseFloatingFrag: FloatingLayerCloseListener?) {
        this.mCloseFloatingFrag = mCloseFloatingFrag
    }

    /**
     * Either controller may be null. Every use is null-safe, so map zoom and route changes are
     * then skipped.
     */
    fun init(mainController: MainMapContract.MainView?, homeViewController: MainMapContract.MapLayoutListener?) {
        this.mainController = mainController
        this.homeViewController = homeViewController
    }

    /**
     * Replaces the presenter, so callbacks tied to an earlier presenter are no longer referenced
     * here. The configs and page 1 of the talk list are requested before the bottom group is
     * rebound.
     */
    fun update(poi: AbsPoi<*>) {
        this.poi = poi
        presenter = PoiDetailsPresenter(this, poi)
        presenter?.loadNearbyConfigs(poi.lat, poi.lon)
        presenter?.loadNearbyBbsInfo(poi.lat, poi.lon, 1)
        // These bottom-group calls are skipped when the view does not exist yet, because view?.
        // returns null.
        view?.findViewById<PoiDetailBottomGroup>(R.id.poi_detail_bottom_group)
            ?.hideLeftButton()
        view?.findViewById<PoiDetailBottomGroup>(R.id.poi_detail_bottom_group)
            ?.bindPoi(poi, true)
        view?.findViewById<PoiDetailBottomGroup>(R.id.poi_detail_bottom_group)
            ?.setPageName("navigation_shouye")
    }


    override fun getAttachContext(): FragmentActivity? {
        return activity
    }

    override fun updateView(poiDetailsBean: PoiDetailsBean?, mImgUrls: List<String>?) {
        // A null result still produces a bean built from the poi's address, name and distance
        // text, so the bindings below always receive details.
        this.poiDetailsBean = poiDetailsBean ?: run {
            PoiDetailsBean().apply {
                address = poi?.address
                name = poi?.name
                distance = "${poi?.distance}".plus("")
            }
        }
        view?.findViewById<PoiDetailBottomGroup>(R.id.poi_detail_bottom_group)
            ?.showNearbySearch()
        // Without a poi the method stops here, after the bottom group has already switched to
        // nearby search.
        val poi = poi ?: return
        val bean = this.poiDetailsBean ?: return
        view?.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view)
            ?.bindPoi(poi, bean)
        // Runs after the next layout pass, when the top view has a real height. For example, 300 +
        // 150 + 180 gives a peek height of 630 px.
        view?.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view)
            ?.post(object : Runnable {
                override fun run() {
                    behavior?.peekHeight = (view?.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view)?.height ?: 0) + titleBarHeight + bottomGroupHeight
                }
            })
        view?.findViewById<PoiDetailInfoView>(R.id.poi_detail_info_view)
            ?.bindDescription(bean)
        view?.findViewById<POIDetailPhoneView>(R.id.poi_detail_phone_container)
            ?.setPoiDetailsBean(bean)
        // A null or empty URL list shows the no-data block and hides the pager. The pager loops
        // only when there are two or more images.
        view?.findViewById<LinearLayout>(R.id.ll_poi_detail_nodata)
            ?.visibility = if (mImgUrls.isNullOrEmpty()) View.VISIBLE else View.GONE
        view?.findViewById<ImageViewPagerSmall>(R.id.poi_detail_ip_img)
            ?.visibility = if (mImgUrls.isNullOrEmpty()) View.GONE else View.VISIBLE
        view?.findViewById<ImageViewPagerSmall>(R.id.poi_detail_ip_img)
            ?.setInfiniteCycle(mImgUrls != null && mImgUrls.size > 1)
        view?.findViewById<ImageViewPagerSmall>(R.id.poi_detail_ip_img)
            ?.setImageUrls(mImgUrls)
            ?.setCallback(onImgViewPagerCallBack)
            ?.show(activity)
    }

    /**
     * Passes the list through unchanged, null included.
     */
    override fun updateConfigs(nearlyConfigEntities: List<NearlyConfigEntity>?) {
        view?.findViewById<PoiDetailNearlyConfigView>(R.id.poi_detail_nearly_config_view)
            ?.setConfigs(nearlyConfigEntities)
    }

    /**
     * Page 1 rebuilds the whole talk section. Any other page number is treated as an append.
     */
    override fun updateBbsInfo(info: NearbyBbsInfo?, pageNum: Int) {
        if (pageNum == 1) {
            updateBbsInfoFirstPage(info)
        } else {
            updateBbsInfoNextPage(info, pageNum)
        }
    }

    /**
     * An empty or null first page hides every talk widget and clears hasShowDriveTalkInfo, so
     * later pages are then ignored.
     */
    private fun updateBbsInfoFirstPage(info: NearbyBbsInfo?) {
        val bbsList = info?.list
        if (bbsList.isNullOrEmpty()) {
            view?.findViewById<View>(R.id.poi_detail_divide_line)?.isVisible = false
            view?.findViewById<TextView>(R.id.poi_detail_talk_title)
                ?.isVisible = false
            view?.findViewById<TextView>(R.id.poi_detail_talk_number)
                ?.isVisible = false
            view?.findViewById<TextView>(R.id.poi_detail_talk_post)
                ?.isVisible = false
            view?.findViewById<PoiDetailBubbleView>(R.id.poi_detail_bubble_view)
                ?.isVisible = false
            view?.findViewById<RecyclerView>(R.id.poi_detail_talk_recyclerview)?.isVisible = false
            view?.findViewById<PoiDetailBottomLoadView>(R.id.poi_detail_bottom_load)?.isVisible = false
            hasShowDriveTalkInfo = false
            return
        }
        view?.findViewById<View>(R.id.poi_detail_divide_line)?.isVisible = true
        view?.findViewById<TextView>(R.id.poi_detail_talk_title)
            ?.isVisible = true
        view?.findViewById<TextView>(R.id.poi_detail_talk_number)
            ?.isVisible = true
        view?.findViewById<TextView>(R.id.poi_detail_talk_post)
            ?.isVisible = true
        view?.findViewById<PoiDetailBubbleView>(R.id.poi_detail_bubble_view)
            ?.isVisible = true
        view?.findViewById<RecyclerView>(R.id.poi_detail_talk_recyclerview)?.isVisible = true
        view?.findViewById<PoiDetailBottomLoadView>(R.id.poi_detail_bottom_load)?.isVisible = true
        hasShowDriveTalkInfo = true
        EventTracker.trackExposure("navigation_shouye", "friendsTalk")
        // A missing total shows as "(0)".
        val number = info?.total?.toString() ?: "0"
        view?.findViewById<TextView>(R.id.poi_detail_talk_number)
            ?.text = "($number)"
        val haveNext = info?.isHaveNext == true
        // Load state 1 is passed when more pages exist and 0 otherwise, with 1 as the current
        // page.
        view?.findViewById<PoiDetailBottomLoadView>(R.id.poi_detail_bottom_load)?.updateLoadState(
            if (haveNext) 1 else 0,
            1
        )
        // Replaces the adapter data. The click handler reads questionId from the adapter's current
        // data at the tapped position and ignores a null id.
        driveTalkAdapter.setList(info?.list)
        driveTalkAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val questionId = (adapter.data[position] as NearbyBbsInfoBean?)?.questionId
                questionId?.let { onDriveTalkItemClick(it) }
            }
        })
        // The layout manager and adapter are reassigned on every first-page load, which also
        // happens after each update.
        view?.findViewById<RecyclerView>(R.id.poi_detail_talk_recyclerview)
            ?.layoutManager =
            LinearLayoutManager(
                context
            )
        view?.findViewById<RecyclerView>(
            R.id.poi_detail_talk_recyclerview
        )?.adapter = driveTalkAdapter

    }

    private fun updateBbsInfoNextPage(
        info: NearbyBbsInfo?,
        pageNum: Int
    ) {
        if (!hasShowDriveTalkInfo) {
            return
        }
        val bbsList = info?.list
        if (bbsList.isNullOrEmpty()) {
            // An empty later page reports state 1 with the previous page number. For example, an
            // empty page 3 sends (1, 2).
            view?.findViewById<PoiDetailBottomLoadView>(R.id.poi_detail_bottom_load)?.updateLoadState(
                1,
                pageNum - 1
            )
            return
        }
        val haveNext = info?.isHaveNext == true
        view?.findViewById<PoiDetailBottomLoadView>(R.id.poi_detail_bottom_load)
            ?.updateLoadState(
                if (haveNext) 1 else 0,
                pageNum
            )
        // Appends after the existing entries and then redraws the whole list.
        driveTalkAdapter.addData(bbsList)
        driveTalkAdapter.notifyDataSetChanged()
    }

    /**
     * Forwards pager taps to the public onItemClick and onViewPhotoClick, which delegate to the
     * presenter.
     */
    private val onImgViewPagerCallBack: ImageViewPagerSmall.IImageViewPagerLisener = object : ImageViewPagerSmall.IImageViewPagerLisener {
        override fun onItemClick(i: Int) {
            this@PoiDetailFloatingLayerFragmentV2.onItemClick(i)
        }

        override fun onViewPhotoClick() {
            this@PoiDetailFloatingLayerFragmentV2.onViewPhotoClick()
        }
    }

    private fun onTitleBarLeftClick() {
        EventTracker.trackClick("navigation_shouye", "map_fanhui")
        mainController?.dismissDialogs()
    }

    /**
     * Logs the login flag first. Without a valid session it opens the login page; otherwise it
     * builds a report for the traffic report page.
     */
    private fun onTitleBarReportClick() {
        val params: MutableMap<String, Any> = HashMap()
        params["track_isLogin"] = UserSession.hasValidSession()
        EventTracker.trackExposure("navigation_shouye", "report", params)
        if (UserSession.hasValidSession()) {
            val req = ReqReportHomeWeb()
            req.pageType = 3

            val bean = ReportBean()
            val routePoints = RoutePoints()
            // The current point and the route start are both the poi address with lat and lon as
            // strings. The bean travels to the report page as JSON stored in memory under a random
            // key.
            poi?.let { poi ->
                val currentPoint = ReportAddressPoint(
                    poi.address,
                    "${poi.lat}",
                    "${poi.lon}"
                )
                bean.currentPoint = currentPoint
                routePoints.startPoint = ReportAddressPoint(
                    poi.address,
                    "${poi.lat}",
                    "${poi.lon}"
                )
                bean.routePoints = routePoints
                // 当前城市
                RegeocodeHelper.reverseGeocode(
                    NavRouter.getSource(),
                    "navigation_shouye",
                    MBLatLng(poi.lat, poi.lon),
                    {
                        // On success cityList holds one entry, the adCode or an empty string when
                        // it is null.
                        bean.cityList = mutableListOf("${it.adCode ?: ""}")
                        // A new UUID for each opening gives every report page its own memory
                        // entry.
                        val cacheKey = UUID.randomUUID().toString()
                        BridgeApp.Storage.saveInMemory(MapContextUtil.getContext(), cacheKey, JsonUtils.toJson(bean))
                        req.cacheKey = cacheKey
                        // 路况上报
                        NavRouter.NavPageRouter.helper.openTrafficReportPage(context, req)
                    },
                    { _, _ ->
                        val cacheKey = UUID.randomUUID().toString()
                        BridgeApp.Storage.saveInMemory(MapContextUtil.getContext(), cacheKey, JsonUtils.toJson(bean))
                        req.cacheKey = cacheKey
                        // 路况上报
                        NavRouter.NavPageRouter.helper.openTrafficReportPage(context, req)
                    })
            } ?: run {
                // Without a poi the bean stays empty but the report page still opens.
                val cacheKey = UUID.randomUUID().toString()
                BridgeApp.Storage.saveInMemory(MapContextUtil.getContext(), cacheKey, JsonUtils.toJson(bean))
                req.cacheKey = cacheKey
                // 路况上报
                NavRouter.NavPageRouter.helper.openTrafficReportPage(context, req)
            }

        } else {
            NavRouter.LoginRouter.helper.openLogin(context)
        }
    }

    override fun onShowMapClick() {
        // Collapsing triggers the STATE_COLLAPSED branch of bottomSheetCallback, which restores
        // the header and the map zoom.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        EventTracker.trackClick("navigation_shouye", "map_xianshiditu")
    }

    override fun onToHereClick() {
        EventTracker.trackClick("navigation_shouye", "map_POIquzheli")
        // The module is null when no poi is set, and it is passed to the presenter as is.
        presenter?.startRouteCalculation(createNavigationModule())
    }

    private fun createNavigationModule(): NavigationModule? {
        val poi = poi ?: return null
        val details = poiDetailsBean

        val module = NavigationModule()
        val end = Point().apply {
            latlng = MBLatLng(poi.lat, poi.lon)
        }
        module.end = end
        // The details name wins once updateView has run. Before that the poi name is used.
        module.end.name = if (details == null) poi.name else details.name

        return module
    }

    override fun onShowDetailClick() {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        EventTracker.trackClick("navigation_shouye", "map_chakanPOIxiangqing")
    }

    override fun onCallPhoneClick(phoneNum: String?) {
        EventTracker.trackClick("navigation_shouye", "map_bodadianhua")
        // An empty or null number shows a toast instead of dialing.
        if (phoneNum.isNullOrEmpty()) {
            Toast.makeText(activity, R.string.poi_detail_phone_toast, Toast.LENGTH_SHORT).show()
        } else {
            presenter?.dialPhone(phoneNum)
        }
    }

    fun onItemClick(item: Int) {
        presenter?.openPhotoAt(item)
    }

    fun onViewPhotoClick() {
        presenter?.openPhotos()
    }

    /**
     * Without data the center stays null and the activity still starts. Only the DRIVER_HOME type
     * adds the extra tap event.
     */
    override fun onConfigClick(data: NearlyConfigEntity?) {
        var center: MBLatLng? = null
        data?.let {
            center = MBLatLng(it.lat, it.lng)
            if (it.type == "DRIVER_HOME") {
                DialogTracker.trackTap("navigation_shouye", "drivers_home_deteilpage", "content_func_button")
            }
        }
        // The cast yields null when the context is not an Activity, and that null is passed to
        // start.
        FloatSlideActivity.start(context as Activity?, data, center, null)
    }

    /**
     * Restores the map zoom and the route before notifying the close listener.
     */
    override fun onClose() {
        mainController?.setZoomLevel(true, 1.0f)
        homeViewController?.setRouteVisible(true)
        EventTracker.trackClick("navigation_shouye", "address_closeLayer")

        if (mCloseFloatingFrag != null) mCloseFloatingFrag!!.onFloatingLayerClosed(poi)
    }

    /**
     * Requests the given page for the current poi. The result comes back through updateBbsInfo,
     * which appends it.
     */
    override fun onLoadNextPage(pageNum: Int) {
        val poi: AbsPoi<*> = this.poi ?: return
        presenter?.loadNearbyBbsInfo(poi.lat, poi.lon, pageNum)
    }

    /**
     * The ask request carries the poi name and coordinates when a poi exists, and needlogin is 1.
     */
    fun onDriveTalkPostClick() {
        val req = ReqWayAsk()
        req.routeType = "detail"
        req.needlogin = 1
        poi?.let { poi -> req.poiInfo = Location(poi.name, poi.lat, poi.lon) }
        NavRouter.ForumRouter.helper.openWayAsk(context, req)
    }

    /**
     * The exposure event records the login flag, then the detail page opens for the tapped
     * question id.
     */
    fun onDriveTalkItemClick(id: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["track_isLogin"] = UserSession.hasValidSession()
        EventTracker.trackExposure("navigation_shouye", "friendsTalkList", params)
        val reqWayDetail = ReqWayDetail(id)
        NavRouter.ForumRouter.helper.openWayDetail(context, reqWayDetail)
    }

    override fun onTopDragViewClick() {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Only the expanded and collapsed states change the UI. Dragging, settling and other states
     * are ignored.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int
        ) {
            when (newState) {
                // Fully expanded: the drag handle is hidden, the content turns plain white and the
                // bottom group's left button leaves its mode.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    view?.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view)
                        ?.setTopDragVisible(false)
                    view?.findViewById<LinearLayout>(R.id.poi_detail_content_layout)
                        ?.setBackgroundColor(ResUtils.getColor(R.color.white))
                    view?.findViewById<PoiDetailBottomGroup>(R.id.poi_detail_bottom_group)
                        ?.setLeftButtonMode(false)
                }
                // Collapsed: the rounded background and drag handle come back, the title bar
                // becomes invisible and the map zoom is restored.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    view?.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view)
                        ?.setTopDragVisible(true)
                    view?.findViewById<LinearLayout>(R.id.poi_detail_content_layout)
                        ?.setBackground(ResUtils.getDrawable(R.drawable.nav_shape_white_corner_top_left_8))
                    view?.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view)
                        ?.setTopViewState(true)
                    view?.findViewById<PoiDetailBottomGroup>(R.id.poi_detail_bottom_group)
                        ?.showNearbySearch()
                    view?.findViewById<PoiDetailTitleBarV2>(R.id.poi_detail_titlebar)
                        ?.setVisibleOrInvisible(false)
                    mainController?.setZoomLevel(true, 1.0f)
                }
            }
        }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float
        ) {
            // slideOffset runs from 0 when collapsed to 1 when expanded. Any upward drag switches
            // the top view to its expanded look.
            if (slideOffset > 0) {
                view?.findViewById<PoiDetailTopView>(R.id.poi_detail_top_view)
                    ?.setTopViewState(false)
            }
            // past the halfway point towards expanded
            if (slideOffset > 0.5) {
                // Past 0.5 the map zoom is changed, the title bar is shown and the layout is
                // reset. This repeats on every slide event above the halfway point.
                mainController?.setZoomLevel(false, 1.0f)
                view?.findViewById<PoiDetailTitleBarV2>(
                    R.id.poi_detail_titlebar
                )?.setVisibleOrInvisible(true)
                mainController?.resetLayout()
            }
        }
    }

    /**
     * Restores the map zoom and the route, then always returns false, so the caller still handles
     * the back press itself.
     */
    fun canBack(): Boolean {
        mainController?.setZoomLevel(true, 1.0f)
        homeViewController?.setRouteVisible(true)
        return false
    }
}
