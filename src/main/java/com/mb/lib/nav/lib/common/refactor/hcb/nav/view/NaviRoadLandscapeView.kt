/*
 * Fills a landscape navigation panel from MBNaviInfo. updateNaviInfo shows the next-turn icon, the
 * road name and the distance to that turn, plus the remaining route distance and time at the
 * bottom. updateViaInfo writes into the same two bottom TextViews, so whichever of the two methods
 * runs last decides what they show. Distances under 1000 are shown in metres with a "米" suffix and
 * larger ones in kilometres, with a size span applied to the number. Views are looked up by id on
 * every call and are not cached.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.nav.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.roundTo
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.util.TimeFormatUtils as NavigationUtil
import com.mb.lib.shortdistance.nav.view.NextTurnTipView
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo

class NaviRoadLandscapeView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Per-instance 20sp span for the numeric part of the bottom distance text, created in init.
     */
    private val textSpan: AbsoluteSizeSpan

    companion object {
        /**
         * Shared by all instances. It sizes the number in the next-turn distance at 40sp and
         * leaves the unit at the TextView's own size.
         */
        private val largeTextSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(40, true)
        private val smallTextSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(20, true)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.nav_comm_nav_road_landscape_view, this, true)
        this.findViewById<LinearLayout>(R.id.ll_left_navi).setVisibleOrInvisible(true)
        this.textSpan = AbsoluteSizeSpan(20, true)
    }

    fun updateNaviInfo(info: MBNaviInfo) {
        //下一路口信息
        findViewById<NextTurnTipView>(R.id.icon_next_turn_tip).setIconType(info.iconType)
        val tvNextRoadName = this.findViewById<TextView>(R.id.tv_next_road_name)
        tvNextRoadName.text = info.nextRoadName
        // Example: 850 gives "850米", while 2300 gives the roundTo(1) kilometre value followed by
        // "公里".
        val nextCross = this.formatDistanceText(info.curStepRetainDistance)
        val nextRoadDistance = SpannableString(nextCross)
        // The span must stop before the unit, which is one character for "米" and two for "公里". For
        // "850米" (length 4) it covers indices 0 to 3 exclusive, which is "850".
        if (nextCross.endsWith("米")) {
            nextRoadDistance.setSpan(largeTextSpan, 0, nextCross.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            nextRoadDistance.setSpan(largeTextSpan, 0, nextCross.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val tvNextRoadDistance = this.findViewById<TextView>(R.id.tv_next_road_distance)
        tvNextRoadDistance.text = nextRoadDistance
        val tvBottomRemainDistance = this@NaviRoadLandscapeView.findViewById<TextView>(R.id.tv_bottom_remain_distance)
        val pathRetainDistanceSpan = SpannableStringBuilder()
        val pathRetainDistance = info.pathRetainDistance
        // Uses the same 1000 m threshold as formatDistanceText. Here the kilometre number comes
        // from NavigationUtil.formatDistance, passed through the nav_comm_lable_distance string
        // resource, and "公里" is appended outside the span.
        if (pathRetainDistance >= 1000) {
            val distance = ResUtils.getFormattedString(R.string.nav_comm_lable_distance, arrayOf(NavigationUtil.formatDistance(pathRetainDistance.toDouble())))
            val spannable = SpannableString(distance)
            spannable.setSpan(textSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            pathRetainDistanceSpan.append(spannable)
            pathRetainDistanceSpan.append("公里")
        } else {
            val spannable = SpannableString(pathRetainDistance.toString())
            spannable.setSpan(textSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            pathRetainDistanceSpan.append(spannable)
            pathRetainDistanceSpan.append("米")
        }
        tvBottomRemainDistance.text = pathRetainDistanceSpan
        val pathRetainTime = info.pathRetainTime
        val tvBottomRemainTime = this@NaviRoadLandscapeView.findViewById<TextView>(R.id.tv_bottom_remain_time)
        // pathRetainTime is widened to Long for formatDurationSpan, and the result is prefixed
        // with "剩余".
        tvBottomRemainTime.text = "剩余" + NavigationUtil.formatDurationSpan(context, pathRetainTime.toLong())
    }

    fun updateViaInfo(info: MBNaviInfo) {
        val infos = info.toViaInfos
        // With no via points (null or empty), both bottom TextViews keep whatever updateNaviInfo
        // last wrote.
        if (infos.isNullOrEmpty()) {
            return
        }
        // Only the first via point's distance and time are displayed. The count only changes the
        // label wording, which differs once there are two or more via points.
        val viaInfo = infos[0]
        if (infos.size < 2) {
            val tvBottomRemainTime = this@NaviRoadLandscapeView.findViewById<TextView>(R.id.tv_bottom_remain_time)
            tvBottomRemainTime.text = "距离途经点"
        } else {
            val tvBottomRemainTime = this@NaviRoadLandscapeView.findViewById<TextView>(R.id.tv_bottom_remain_time)
            tvBottomRemainTime.text = "距离最近的途经点"
        }
        val pathRetainDistanceSpan = SpannableStringBuilder()
        val distance = viaInfo.distance
        if (distance >= 1000) {
            val text = ResUtils.getFormattedString(R.string.nav_comm_lable_distance, arrayOf(NavigationUtil.formatDistance(distance.toDouble())))
            val spannable = SpannableString(text)
            spannable.setSpan(textSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            pathRetainDistanceSpan.append(spannable)
            pathRetainDistanceSpan.append("公里")
        } else {
            val spannable = SpannableString(distance.toString())
            spannable.setSpan(textSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            pathRetainDistanceSpan.append(spannable)
            pathRetainDistanceSpan.append("米")
        }
        val time = viaInfo.time
        val tvBottomRemainDistance = this@NaviRoadLandscapeView.findViewById<TextView>(R.id.tv_bottom_remain_distance)
        // Joins the distance text and the formatted time, separated by two spaces, into one string
        // for the distance TextView.
        tvBottomRemainDistance.text = "" + pathRetainDistanceSpan.toString() + "  " + NavigationUtil.formatDurationSpan(context, time.toLong())
    }

    /**
     * Returns the number plus its unit. Callers rely on the unit being exactly "米" or "公里" to know
     * where the span ends.
     */
    private fun formatDistanceText(distance: Int): String {
        return if (distance >= 1000) {
            "${(distance / 1000.0).roundTo(1)}公里"
        } else {
            "${distance}米"
        }
    }

    /**
     * Shows or hides the weak-signal row through setVisibleOrInvisible.
     */
    fun setSignalWeak(signalWeak: Boolean) {
        findViewById<LinearLayout>(R.id.ll_signal_weak).setVisibleOrInvisible(signalWeak)
    }
}
