/*
 * A rounded, semi-transparent card that hosts a map navigation view as a small route preview.
 * setupNaviView gets a navi view from an IMapService, configures it so that most markers use a
 * transparent bitmap and every traffic state draws the same route bitmap, then starts the view and
 * adds it as a child. IMapServiceAction wraps that setup as a function that first resolves the
 * service through ApiManager. The bitmaps are decoded lazily, on first use inside the setup. Each
 * body is enclosed in an AppMethodBeat.i/o pair with matching ids.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.util.ext.dp2px
import com.mb.lib.shortdistance.nav.util.ext.dp2pxInt
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.MBRouteOverlayOptions
import com.solnorix.phantom.plugin.amap.service.bean.navi.MBAMapNaviViewOptions
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.nav.IMBAMapNaviView
import com.lorvonix.lib.componentcore.ApiManager

class NavPreviewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Holds the view returned by the service. It stays null until setup runs, and also stays null
     * if getMBNaviView returns null, in which case nothing is added to the card.
     */
    private var mbNaviView: IMBAMapNaviView? = null

    private val bitmapRoute by lazy {
        AppMethodBeat.i(501474)
        BitmapFactory.decodeResource(
                context.resources,
                R.drawable.short_nav_preview_route
        ).also {
            AppMethodBeat.o(501474)
        }
    }

    private val bitmapEnd by lazy {
        AppMethodBeat.i(502868)
        BitmapFactory.decodeResource(
                context.resources,
                R.drawable.short_nav_preview_end
        ).also {
            AppMethodBeat.o(502868)
        }
    }

    private val bitmapCar by lazy {
        AppMethodBeat.i(501632)
        BitmapFactory.decodeResource(
                context.resources,
                R.drawable.short_nav_preview_location
        ).also {
            AppMethodBeat.o(501632)
        }
    }

    /**
     * A 30x30 bitmap erased to fully transparent. It is used wherever a marker or route segment
     * should not be seen: start, end, waypoint, camera, passed route and the four corners.
     */
    private val bitmapTransparent by lazy {
        AppMethodBeat.i(501655)
        Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.parseColor("#00000000"))
        }.also {
            AppMethodBeat.o(501655)
        }
    }

    private var currentIndex: Int = -1

    init {
        AppMethodBeat.i(502542)
        // Corner radius is 6 dp, converted to pixels for the current density.
        radius = dp2px(6f).toFloat()
        alpha = 0.8f
        AppMethodBeat.o(502542)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(502540)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured size is forced to a 100x100 dp square, whatever the parent's specs ask for.
        // The navi view child is given 100x160 dp, so it is taller than the card.
        setMeasuredDimension(dp2pxInt(100f), dp2pxInt(100f))
        AppMethodBeat.o(502540)
    }

    private fun setupNaviView(service: IMapService, mbBizModel: MBBizModel) {
        AppMethodBeat.i(502541)
        mbNaviView = service.getMBNaviView(context, mbBizModel)?.apply {
            setCarOverlayVisible(true)
            setRouteMarkerVisible(true, false, false)
            setTrafficLightsVisible(false)
            setAllGesturesEnabled(false)
            setScaleControlsEnabled(false)

            viewOptions = MBAMapNaviViewOptions().apply {
                isAfterRouteAutoGray = true
                isAutoChangeZoom = false
                isAutoDisplayOverview = false
                isAutoDrawRoute = true
                isAutoLockCar = false
                isAutoNaviViewNightMode = false
                isCameraBubbleShow = false
                // The car is the only point marker given a visible bitmap; the other point markers
                // get the transparent one.
                setCarBitmap(bitmapCar)
                isCompassEnabled = false
                isLaneInfoShow = false
                isLayoutVisible = false
                leaderLineColor = Color.WHITE
                isModelCrossDisplayShow = false
                setMonitorCameraBitmap(bitmapTransparent)
                isNaviArrowVisible = false
                setStartPointBitmap(bitmapTransparent)
                setEndPointBitmap(bitmapTransparent)
                tilt = 0
                isTrafficLine = false
                setWayPointBitmap(bitmapTransparent)
                // All traffic levels (smooth, slow, jam, very jam, unknown, fair way) share
                // bitmapRoute, so the line looks the same whatever the congestion. Passed segments
                // use the transparent bitmap.
                routeOverlayOptions = MBRouteOverlayOptions().apply {
                    fairWayRes = bitmapRoute
                    jamTraffic = bitmapRoute
                    lineWidth = dp2px(14f)
                    normalRoute = bitmapRoute
                    isOnRouteCameShow = false
                    passFairRoute = bitmapTransparent
                    passRoute = bitmapTransparent
                    slowTraffic = bitmapRoute
                    smoothTraffic = bitmapRoute
                    isTurnArrowIs3D = false
                    unknownTraffic = bitmapRoute
                    veryJamTraffic = bitmapRoute
                }
                fourCornersBitmap = bitmapTransparent
            }
            setMapBackground(3, context)
            setShowMode(3)
            naviView.layoutParams = ViewGroup.LayoutParams(
                    dp2pxInt(100f),
                    dp2pxInt(160f)
            )
            // The view is created with no saved state before it is attached as the card's child.
            onCreate(null)
            addView(naviView)
        }
        AppMethodBeat.o(502541)
    }

    // Looks up the map service and sets up the navi view when it is available.
    private class IMapServiceAction(
            private val view: NavPreviewView,
            private val mbBizModel: MBBizModel
    ) : (() -> Unit) {

        override fun invoke() {
            AppMethodBeat.i(501453)
            // If ApiManager returns no IMapService, the safe call skips setup and the card stays
            // empty.
            ApiManager.getImpl(IMapService::class.java)?.also { service ->
                view.setupNaviView(service = service, mbBizModel = mbBizModel)
            }
            AppMethodBeat.o(501453)
        }
    }
}
