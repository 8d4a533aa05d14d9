/*
 * Portrait navigation header that switches between two panels: a plain next-turn panel
 * (ll_top_navi) and a junction panel (ll_top_road_navi) that holds a cross image. init shows the
 * plain panel. updateCrossImage switches to the junction panel while a cross bitmap is present and
 * back to the plain panel when it is absent. updateNaviInfo writes the turn icon, road name and
 * distance into both panels, so whichever one is visible stays current without data being re-sent
 * after a switch.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.nav.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.nav.lib.base.util.BitmapUtils
import com.mb.lib.nav.lib.base.util.ext.roundTo
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R
import com.mb.lib.shortdistance.nav.view.NextTurnTipView
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.utils.display.DensityUtils as ScreenUtil

class NaviRoadView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Shared 36sp span for the number in the next-turn distance. The same spannable, carrying
         * this span, is set on both panels.
         */
        private val textSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(36, true)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.nav_comm_nav_road_view, this, true)
        val topNavi = this.findViewById<LinearLayout>(R.id.ll_top_navi)
        topNavi.setVisibleOrInvisible(true)
        val topRoadNavi = this.findViewById<RelativeLayout>(R.id.ll_top_road_navi)
        topRoadNavi.setVisibleOrInvisible(false)
    }

    /**
     * A null info is ignored, and the last values stay on screen.
     */
    fun updateNaviInfo(info: MBNaviInfo?) {
        if (info == null) {
            return
        }
        findViewById<NextTurnTipView>(R.id.icon_next_turn_tip).setIconType(info.iconType)
        findViewById<NextTurnTipView>(R.id.icon_next_turn_tip_cross).setIconType(info.iconType)
        val tvNextRoadName = this.findViewById<TextView>(R.id.tv_next_road_name)
        tvNextRoadName.text = info.nextRoadName
        val tvNextRoadNameCross = this.findViewById<TextView>(R.id.tv_next_road_name_cross)
        tvNextRoadNameCross.text = info.nextRoadName

        // Example: 850 gives "850米" and the span covers "850". For kilometre text ending in "公里",
        // the last two characters stay unscaled.
        val nextCross = this.formatDistanceText(info.curStepRetainDistance)
        val nextRoadDistance = SpannableString(nextCross)
        if (nextCross.endsWith("米")) {
            nextRoadDistance.setSpan(textSpan, 0, nextCross.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            nextRoadDistance.setSpan(textSpan, 0, nextCross.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val tvNextRoadDistance = this.findViewById<TextView>(R.id.tv_next_road_distance)
        tvNextRoadDistance.text = nextRoadDistance
        val tvNextRoadDistanceCross = this.findViewById<TextView>(R.id.tv_next_road_distance_cross)
        tvNextRoadDistanceCross.text = nextRoadDistance
    }

    /**
     * Same formatting as in the landscape view. The exact "米" or "公里" suffix decides the span end
     * above.
     */
    private fun formatDistanceText(distance: Int): String {
        return if (distance >= 1000) {
            "${(distance / 1000.0).roundTo(1)}公里"
        } else {
            "${distance}米"
        }
    }

    fun updateCrossImage(cross: MBAMapNaviCross?) {
        val image = cross?.bitmap
        // A null cross and a cross without a bitmap both fall back to the plain panel.
        if (image == null) {
            this.findViewById<LinearLayout>(R.id.ll_top_navi).setVisibleOrInvisible(true)
            this.findViewById<RelativeLayout>(R.id.ll_top_road_navi).setVisibleOrInvisible(false)
        } else {
            this.findViewById<LinearLayout>(R.id.ll_top_navi).setVisibleOrInvisible(false)
            this.findViewById<RelativeLayout>(R.id.ll_top_road_navi).setVisibleOrInvisible(true)
            // Image width is the screen width minus 20dp. For example, a 1080px screen at 3x
            // density gives 1080 - 60 = 1020px.
            val point = ScreenUtil.getScreenSize(context)
            val width = point.x - ScreenUtil.dpToPx(context, 20)
            // cross is non-null here because image was read from it. Height keeps the cross's
            // aspect ratio: a cross 400 wide and 300 high, at width 1020, gives 300 * 1020 / 400 =
            // 765px. The multiplication is done in Int, and dividing by 1.0 then makes the result
            // a Double.
            val height = cross!!.height * width / 1.0 / cross.width
            val view = this.findViewById<ImageView>(R.id.ll_top_road_navi_image)
            val params = view.layoutParams
            params.width = width
            params.height = height.toInt()
            view.layoutParams = params
            // Rounds the corners with a 3dp radius, and 12 is passed through unchanged. If
            // toRoundCorner returns null, the ImageView keeps its previous bitmap, although its
            // size was already changed above.
            BitmapUtils.toRoundCorner(image, ScreenUtil.dpToPx(context, 3), 12)?.let {
                val imageView = this.findViewById<ImageView>(R.id.ll_top_road_navi_image)
                imageView.setImageBitmap(it)
            }
        }
    }

    /**
     * Shows or hides the weak-signal row regardless of which top panel is visible.
     */
    fun setSignalWeak(signalWeak: Boolean) {
        findViewById<LinearLayout>(R.id.ll_signal_weak).setVisibleOrInvisible(signalWeak)
    }
}
