/*
 * Speed badge that shows the current speed. It switches to the over-speed background and the
 * f31331 text color when that speed is above the lowest limit among type-0 cameras, and uses the
 * normal background and the 4585F7 color otherwise. updateSpeed stores the speed that
 * updateSpeedLimit compares, so on each update updateSpeed should run first. Child views are
 * looked up through a per-id cache in getChildView.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.util.DensityUtil2
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation
import java.util.HashMap

class NavPortraitSpeedView @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet?,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {


    /**
     * The last shown speed, which is 0 until updateSpeed runs; a value of 0 also makes
     * updateSpeedLimit show the normal style.
     */
    private var speed = 0

    private var viewCache: HashMap<Int, View>? = null

    init {
        AppMethodBeat.i(503440)
        inflate(mContext, R.layout.nav_comm_view_short_portrait_speed, this)
        (getChildView(R.id.tv_speed) as TextView).text = speed.toString()
        AppMethodBeat.o(503440)
    }

    fun updateSpeed(location: MBAMapNaviLocation?) {
        AppMethodBeat.i(503437)
        // A null location shows 0, and toInt drops any fraction, so 42.9 shows as 42.
        speed = location?.speed?.toInt() ?: 0
        (getChildView(R.id.tv_speed) as TextView).text = speed.toString()
        AppMethodBeat.o(503437)
    }

    fun updateSpeedLimit(infos: Array<out MBAMapNaviCameraInfo?>?) {
        AppMethodBeat.i(503438)
        // With no cameras or no speed there is no warning, and the trace is closed before the
        // early return.
        if (infos == null || infos.size == 0 || speed == 0) {
            (getChildView(R.id.view_root) as ConstraintLayout).setBackgroundResource(
                R.drawable.short_nav_comm_map_sdk_nav_speed_back
            )
            (getChildView(R.id.tv_speed) as TextView).setTextColor(
                DensityUtil2.getColor(
                    mContext,
                    R.color.short_nav_comm_navi_4585F7
                )
            )
            (getChildView(R.id.tv_speed_unit) as TextView).setTextColor(
                DensityUtil2.getColor(
                    mContext,
                    R.color.short_nav_comm_navi_4585F7
                )
            )
            AppMethodBeat.o(503438)
            return
        }
        val minSpeed: Int = minCameraSpeed(infos)
        //获取当前设备的速度
        val currentSpeed = speed
        // A result of 0 means no type-0 camera was found, so a limit must be at least 1; the check
        // is strict, so at a limit of 60 a speed of 61 warns but 60 does not.
        if (1 <= minSpeed && currentSpeed > minSpeed) {
            (getChildView(R.id.view_root) as ConstraintLayout).setBackgroundResource(
                R.drawable.short_nav_comm_map_sdk_nav_over_speed
            )
            (getChildView(R.id.tv_speed) as TextView).setTextColor(
                DensityUtil2.getColor(
                    context,
                    R.color.short_nav_comm_navi_f31331
                )
            )
            (getChildView(R.id.tv_speed_unit) as TextView).setTextColor(
                DensityUtil2.getColor(
                    mContext,
                    R.color.short_nav_comm_navi_f31331
                )
            )
        } else {
            (getChildView(R.id.view_root) as ConstraintLayout).setBackgroundResource(
                R.drawable.short_nav_comm_map_sdk_nav_speed_back
            )
            (getChildView(R.id.tv_speed) as TextView).setTextColor(
                DensityUtil2.getColor(
                    mContext,
                    R.color.short_nav_comm_navi_4585F7
                )
            )
            (getChildView(R.id.tv_speed_unit) as TextView).setTextColor(
                DensityUtil2.getColor(
                    mContext,
                    R.color.short_nav_comm_navi_4585F7
                )
            )
        }
        AppMethodBeat.o(503438)
    }

    /**
     * Returns the smallest cameraSpeed among entries with cameraType 0, or 0 if there are none,
     * skipping null entries. Other entries leave the result unchanged, because speed still holds
     * the last type-0 value, which is never below minSpeed. For example, limits 60, 40 and 80 give
     * 60, then 40, then stay at 40.
     */
    private fun minCameraSpeed(infos: Array<out MBAMapNaviCameraInfo?>): Int {
        AppMethodBeat.i(503439)
        var minSpeed = 0
        var speed = 0
        for (cameraInfo in infos) {
            if (cameraInfo?.cameraType == 0) {
                speed = cameraInfo.cameraSpeed
                if (minSpeed == 0) {
                    minSpeed = speed
                }
            }
            if (minSpeed > speed) {
                minSpeed = speed
            }
        }
        AppMethodBeat.o(503439)
        return minSpeed
    }

    /**
     * Caches each child lookup by id, so a stored view is reused on later calls.
     */
    fun getChildView(viewId: Int): View? {
        AppMethodBeat.i(503442)
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
            this.viewCache = viewCache
        }
        var item = viewCache[viewId]
        if (item == null) {
            item = findViewById(viewId)
            viewCache[viewId] = item
        }
        AppMethodBeat.o(503442)
        return item
    }
}
