/*
 * A speed badge that shows the current speed and switches to an over-speed style when the speed
 * exceeds the lowest camera limit. updateSpeed stores the speed that updateSpeedLimit then
 * compares against, so the limit check uses whatever speed was last set.
 */
package com.mb.lib.nav.lib.common.widget.nav.portrait

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCameraInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviLocation

class NavPortraitSpeedView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Starts at 0, which updateSpeedLimit treats as "no comparison", so the badge keeps the normal
     * style until a speed arrives.
     */
    private var speed = 0

    private var viewCache: HashMap<Int, View>? = null

    init {
        inflate(context, R.layout.nav_comm_view_nav_portrait_speed, this)

        getChildView(R.id.tv_speed).let {
            it as TextView
            it.text = speed.toString()
        }
    }

    /**
     * A null location or a null speed resets the value to 0. Fractions are truncated by toInt.
     */
    fun updateSpeed(location: MBAMapNaviLocation?) {
        speed = location?.speed?.toInt() ?: 0

        (getChildView(R.id.tv_speed) as TextView).text =  speed.toString()
    }

    fun updateSpeedLimit(infos: Array<MBAMapNaviCameraInfo>?) {
        // No cameras or zero speed always restores the normal background and text colours, then
        // returns early.
        if(infos.isNullOrEmpty() || speed == 0) {
            (getChildView(R.id.view_root) as ConstraintLayout).setBackgroundResource(
                R.drawable.nav_comm_map_sdk_nav_speed_back
            )
            (getChildView(R.id.tv_speed) as TextView).setTextColor(
                ResUtils.getColor(R.color.nav_comm_navi_4585F7)
            )
            (getChildView(R.id.tv_speed_unit) as TextView).setTextColor(
                ResUtils.getColor(R.color.nav_comm_navi_4585F7)
            )
            return
        }

        val cameraSpeed = findMinCameraSpeed(infos)
        // A result below 1 means no usable limit was found, so the normal style applies. For
        // example, a speed of 70 against a limit of 60 switches to the over-speed style, while 60
        // against 60 does not.
        if(speed <= cameraSpeed || cameraSpeed < 1) {
            (getChildView(R.id.view_root) as ConstraintLayout).setBackgroundResource(
                R.drawable.nav_comm_map_sdk_nav_speed_back
            )
            (getChildView(R.id.tv_speed) as TextView).setTextColor(
                ResUtils.getColor(R.color.nav_comm_navi_4585F7)
            )
            (getChildView(R.id.tv_speed_unit) as TextView).setTextColor(
                ResUtils.getColor(R.color.nav_comm_navi_4585F7)
            )
        } else {
            (getChildView(R.id.view_root) as ConstraintLayout).setBackgroundResource(
                R.drawable.nav_comm_map_sdk_nav_over_speed
            )
            (getChildView(R.id.tv_speed) as TextView).setTextColor(
                ResUtils.getColor(R.color.nav_comm_navi_f31331)
            )
            (getChildView(R.id.tv_speed_unit) as TextView).setTextColor(
                ResUtils.getColor(R.color.nav_comm_navi_f31331)
            )
        }
    }

    /**
     * Only entries with cameraType 0 update the carried speed. An entry of another type reuses the
     * previous one, and minCameraSpeed takes the smallest value seen. For example, [type 0 at 60,
     * type 1 at 40, type 0 at 80] gives 60, because the type 1 entry re-checks the carried 60.
     * With no type 0 entries the result is 0.
     */
    private fun findMinCameraSpeed(infos: Array<MBAMapNaviCameraInfo>): Int {
        var minCameraSpeed = 0
        // keeps the last seen camera speed across entries
        var speed = 0
        for(info in infos) {
            if(info.cameraType == 0) {
                speed = info.cameraSpeed
                if(minCameraSpeed == 0) {
                    minCameraSpeed = speed
                }
            }

            if(minCameraSpeed > speed) {
                minCameraSpeed = speed
            }
        }

        return minCameraSpeed
    }

    /**
     * Creates the map lazily and caches each findViewById result by id.
     */
    fun getChildView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache!!.getOrPut(id, { findViewById(id) })
    }
}
