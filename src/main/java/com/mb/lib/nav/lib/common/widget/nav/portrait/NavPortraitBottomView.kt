/*
 * Builds the bottom bar of the portrait navigation screen, which shows either remaining route info
 * or info about the next via point, plus exit, setting and continue buttons. The owner fills the
 * bar through showNaviInfo or showPassInfo and toggles pause with setPauseNav. setThemeMode
 * recolours the bar. Clicks go through ActionThrottle and are forwarded to the ActionListener.
 * Every child lookup goes through getChildView, which finds each id once and then reuses the view
 * from its cache.
 */
package com.mb.lib.nav.lib.common.widget.nav.portrait

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.util.TimeFormatUtils as NavigationUtil
import com.mb.lib.nav.lib.common.util.click.ActionThrottle
import com.mb.lib.nav.lib.common.widget.nav.ThemeChangeListener
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviToViaInfo
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo

class NavPortraitBottomView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs), ThemeChangeListener {
    private val whiteBackgroundRes = R.drawable.nav_comm_shape_white_6radius
    private val blackBackgroundRes = R.drawable.nav_comm_shape_black_6radius
    /**
     * A single span instance with a size of 20 in density-independent units, because the second
     * argument is true. It is set on every number segment so numbers stand out from the prefix and
     * unit text.
     */
    private val sizeSpan = AbsoluteSizeSpan(20, true)

    /**
     * One listener serves all three buttons. Each click is handed to ActionThrottle under the
     * view's id, and the id picks which ActionListener callback runs once restoreShowMode is
     * invoked. A null listener makes the click a no-op.
     */
    private val clickListener = object : OnClickListener {
        override fun onClick(view: View) {
            ActionThrottle.throttle(view.id, object : ActionThrottle.Task {
                override fun restoreShowMode() {
                    when(view.id) {
                        R.id.tv_bottom_exit -> {
                            listener?.onExitClick()
                        }
                        R.id.tv_bottom_setting -> {
                            listener?.onSettingClick()
                        }
                        R.id.btn_bottom_continue -> {
                            listener?.onContinueClick()
                        }
                    }
                }
            })
        }
    }

    /**
     * Created on first use by getChildView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null

    var listener: ActionListener? = null

    /**
     * Inflating into this layout must come before any getChildView call, since the cache stores
     * whatever findViewById returns at the time of the first lookup.
     */
    init {
        inflate(context, R.layout.nav_comm_view_nav_portrait_bottom, this)

        orientation = HORIZONTAL
        setBackgroundResource(whiteBackgroundRes)
        isClickable = true

        getChildView(R.id.tv_bottom_exit).setOnClickListener(clickListener)
        getChildView(R.id.tv_bottom_setting).setOnClickListener(clickListener)
        getChildView(R.id.btn_bottom_continue).setOnClickListener(clickListener)

        // Starts in the running state, with the info texts shown and the continue button hidden.
        setPauseNav(false)
    }

    /**
     * Changes only the background and the text colour of seven TextViews. The continue button
     * keeps its colours in both modes.
     */
    override fun setThemeMode(mode: Int) {
        // mode 3 switches to the dark style, every other mode to the light one
        if(mode == 3) {
            setBackgroundResource(blackBackgroundRes)

            (getChildView(R.id.tv_bottom_exit) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_cccccc
                )
            )
            (getChildView(R.id.tv_bottom_remain_distance) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_cccccc
                )
            )
            (getChildView(R.id.tv_bottom_remain_distance_pass) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_cccccc
                )
            )
            (getChildView(R.id.tv_bottom_remain_time) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_cccccc
                )
            )
            (getChildView(R.id.tv_bottom_estimated_time) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_cccccc
                )
            )
            (getChildView(R.id.tv_bottom_estimated_time_pass) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_cccccc
                )
            )
            (getChildView(R.id.tv_bottom_setting) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_cccccc
                )
            )
        } else {
            setBackgroundResource(whiteBackgroundRes)

            (getChildView(R.id.tv_bottom_exit) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_33
                )
            )
            (getChildView(R.id.tv_bottom_remain_distance) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_33
                )
            )
            (getChildView(R.id.tv_bottom_remain_time) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_33
                )
            )
            (getChildView(R.id.tv_bottom_remain_distance_pass) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_33
                )
            )
            (getChildView(R.id.tv_bottom_estimated_time) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_33
                )
            )
            (getChildView(R.id.tv_bottom_estimated_time_pass) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_33
                )
            )
            (getChildView(R.id.tv_bottom_setting) as TextView).setTextColor(
                ResUtils.getColor(
                    R.color.color_33
                )
            )
        }
    }

    /**
     * Builds the text as prefix, then the enlarged number, then a unit. For example, 850 gives the
     * prefix, "850" and the metre unit, while 1500 passes formatDistance(1500.0) through the
     * string resource and adds the kilometre unit.
     */
    private fun setRemainDistance(distance: Int) {
        val span = SpannableStringBuilder()
        span.append("剩余 ")

        // The switch to kilometres happens at exactly 1000, so 999 still shows as metres.
        if (distance >= 1000) {
            val text = ResUtils.getFormattedString(
                R.string.nav_comm_lable_distance,
                arrayOf(NavigationUtil.formatDistance(distance.toDouble()))
            )
            val textSpannable = SpannableString(text)
            textSpannable.setSpan(sizeSpan, 0, textSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            span.append(textSpannable)
            span.append("公里")
        } else {
            val textSpannable = SpannableString(distance.toString())
            textSpannable.setSpan(sizeSpan, 0, textSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            span.append(textSpannable)
            span.append("米")
        }

        val tvRemainDistance = getChildView(R.id.tv_bottom_remain_distance) as TextView
        tvRemainDistance.text = span
    }

    /**
     * The duration text comes entirely from formatDurationSpan, which is passed the raw value
     * widened to Long.
     */
    private fun setRemainTime(time: Int) {
        val tvRemainTime = getChildView(R.id.tv_bottom_remain_time) as TextView
        tvRemainTime.text =  NavigationUtil.formatDurationSpan(context, time.toLong())
    }

    /**
     * The wording depends only on isPassed. The distance argument does not reach the text.
     */
    private fun setPassDistance(isPassed: Boolean, distance: Int) {
        val span = SpannableStringBuilder()
        if(isPassed) {
            span.append("距离途经点 ")
        } else {
            span.append("距离最近的途经点")
        }

        val tvRemainDistancePass = getChildView(R.id.tv_bottom_remain_distance_pass) as TextView
        tvRemainDistancePass.text = span
    }

    private fun setPassEstimate(info: MBAMapNaviToViaInfo?) {
        // A null info leaves the previous estimate text on screen.
        if (info == null) return

        val span = SpannableStringBuilder()
        if (info.distance >= 1000) {
            val textSpannable = SpannableString(NavigationUtil.formatDistance(info.distance.toDouble()))
            textSpannable.setSpan(sizeSpan, 0, textSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            span.append(textSpannable)
            span.append("公里 ")
        } else {
            val textSpannable = SpannableString(info.distance.toString())
            textSpannable.setSpan(sizeSpan, 0, textSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            span.append(textSpannable)
            span.append("米 ")
        }

        // The duration is re-wrapped so that the shared size span can cover its whole length, the
        // same as the distance part before it.
        val durationSpannable = SpannableString(NavigationUtil.formatDurationSpan(context, info.time.toLong()))
        durationSpannable.setSpan(sizeSpan, 0, durationSpannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.append(durationSpannable)

        val tvEstimatedTime = getChildView(R.id.tv_bottom_estimated_time_pass) as TextView
        tvEstimatedTime.text = span
    }

    /**
     * time is added as seconds, because it is multiplied by 1000 before being added to the current
     * epoch milliseconds. For example, 600 puts the arrival ten minutes from now.
     */
    private fun setEstimatedArrival(time: Int) {
        val currentTime = System.currentTimeMillis()
        val formattedArrivalTime = context.getString(
            R.string.nav_comm_estimate_arrive,
            NavigationUtil.formatArrivalTime(currentTime + time * 1000)
        )
        val tvEstimatedTime = getChildView(R.id.tv_bottom_estimated_time) as TextView
        tvEstimatedTime.text = formattedArrivalTime
    }

    /**
     * Shows the route group and hides the via-point group, so only one of the two is visible at a
     * time.
     */
    fun showNaviInfo(info: MBNaviInfo?) {
        getChildView(R.id.ll_remain_info).setVisibleOrInvisible(true)
        getChildView(R.id.ll_remain_info_pass).setVisibleOrInvisible(false)

        // A null info falls back to 0 for all three fields. That shows 0 metres and an arrival
        // time equal to now.
        setRemainDistance(info?.pathRetainDistance ?: 0)
        setRemainTime(info?.pathRetainTime ?: 0)
        // Remaining time feeds both the duration and the arrival clock, so the two always agree.
        setEstimatedArrival(info?.pathRetainTime ?: 0)
    }

    /**
     * The mirror of showNaviInfo. A null info still updates the distance wording, but keeps the
     * old estimate text.
     */
    fun showPassInfo(isPassed: Boolean, info: MBAMapNaviToViaInfo?) {
        getChildView(R.id.ll_remain_info).setVisibleOrInvisible(false)
        getChildView(R.id.ll_remain_info_pass).setVisibleOrInvisible(true)

        setPassDistance(isPassed, info?.distance ?: 0)
        setPassEstimate(info)
    }

    /**
     * Pausing hides all five info texts and shows only the continue button. Resuming does the
     * reverse.
     */
    fun setPauseNav(isPause: Boolean) {
        getChildView(R.id.tv_bottom_estimated_time_pass).setVisibleOrInvisible(!isPause)
        getChildView(R.id.tv_bottom_remain_distance_pass).setVisibleOrInvisible(!isPause)
        getChildView(R.id.tv_bottom_remain_distance).setVisibleOrInvisible(!isPause)
        getChildView(R.id.tv_bottom_remain_time).setVisibleOrInvisible(!isPause)
        getChildView(R.id.tv_bottom_estimated_time).setVisibleOrInvisible(!isPause)
        getChildView(R.id.btn_bottom_continue).setVisibleOrInvisible(isPause)
    }

    /**
     * Creates the map lazily and calls findViewById once per id. Later calls return the cached
     * view even if the layout changes.
     */
    fun getChildView(id: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache!!.getOrPut(id, { findViewById(id) })
    }


    interface ActionListener {
        fun onExitClick()
        fun onSettingClick()
        fun onContinueClick()
    }
}
