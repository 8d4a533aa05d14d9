/*
 * Renders a turn-by-turn navigation panel inside a ConstraintLayout. From MBNaviInfo it shows the
 * next turn icon, the road name, the step distance with an enlarged number and the count of
 * traffic lights left. updateCrossImage switches between the plain guidance row and a
 * junction-image panel scaled to the screen width. updateRemainInfo picks one of three bottom-area
 * layouts from a type code, and private helpers turn metres and seconds into strings with Chinese
 * units. The view keeps no navigation data of its own, only the exit callback that the exit button
 * calls before logging a tap event.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.util.Logger
import com.mb.lib.shortdistance.nav.util.ext.NumberUtils
import com.mb.lib.shortdistance.nav.util.ext.setVisible
import com.mb.lib.shortdistance.util.ImageUtils
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviCross
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBNaviInfo
import com.solnorix.utils.display.DensityUtils as ScreenUtil
import com.lorvonix.lib.commonbusiness.ymmbase.util.YmmLogger

import kotlinx.android.synthetic.main.short_nav_comm_short_road_view.view.*

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.ceil

class NavRoadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setExitNavClick is called; until then the exit button only logs.
     */
    private var exitNavCallback: ExitNavCallback? = null

    companion object {
        /**
         * Lives in the companion, so one 30-dip span (the second argument is true) is shared by
         * every NavRoadView and by both distance text views.
         */
        private val distanceSpan = AbsoluteSizeSpan(30, true)
    }

    init {
        // Inflating with attachToRoot true makes this view the parent, and the synthetic view
        // references below resolve only after this line.
        LayoutInflater.from(context).inflate(R.layout.short_nav_comm_short_road_view, this, true)
        // This starting state matches updateCrossImage(null): plain guidance row shown, junction
        // panel hidden.
        ll_top_navi.setVisible(true)
        ll_top_road_navi.setVisible(false)
        btn_exit_nav.setOnClickListener {
            Logger.log("exitNavClick")
            // Passes an empty content string. With no callback set, nothing is called, but the tap
            // event below is still logged.
            exitNavCallback?.onExitNav("")
            YmmLogger.commonLog()
                .page("SD_Custom_navigation")
                .elementId("Navi_quit")
                .tap()
                .enqueue()
        }
    }

    private val unitSpan = AbsoluteSizeSpan(20, true)

    // 当前路口名称、距离
    fun updateNaviInfo(naviInfo: MBNaviInfo?) {
        // A null naviInfo leaves every view unchanged.
        naviInfo?.let { info ->
            val iconBitmap = info.iconBitmap
            // Without a bitmap the icon views get only the icon type. The plain row and the
            // junction panel both receive the same icon, road name and distance, so whichever is
            // visible stays current.
            if (iconBitmap == null) {
                icon_next_turn_tip.setIconType(info.iconType)
                icon_next_turn_tip_cross.setIconType(info.iconType)
            } else {
                icon_next_turn_tip.setBitmap(iconBitmap, info.iconType)
                icon_next_turn_tip_cross.setBitmap(iconBitmap, info.iconType)
            }
            tv_next_road_name.text = info.nextRoadName
            tv_next_road_name_cross.text = info.nextRoadName
            val distance =  formatDistance(info.curStepRetainDistance)
            val spannableString = SpannableString(distance)
            // The span enlarges only the number. "850米" has length 4, so chars 0..3 are enlarged;
            // kilometre strings end in the two-character 公里, so "1.2公里" (length 5) also enlarges
            // 0..3.
            if (distance.endsWith("米")) {
                spannableString.setSpan(distanceSpan, 0, distance.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                spannableString.setSpan(distanceSpan, 0, distance.length - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            tv_next_road_distance.text = spannableString
            tv_next_road_distance_cross.text = spannableString
            // A light count of zero or below hides the whole traffic-light group.
            if (info.routeRemainLightCount > 0) {
                layout_traffic_light.visibility = View.VISIBLE
                tv_traffic_light_count.text = info.routeRemainLightCount.toString()
            } else {
                layout_traffic_light.visibility = View.GONE
            }
        }
    }

    /**
     * 将距离转列为字符串
     */
    private fun formatDistance(distance: Int): String {
        // Below 1000 metres the raw integer gets 米. From 1000 up, the value is divided by 1000.0,
        // passed to NumberUtils.round with 1, and then 公里 is appended.
        val distanceStr = if (distance >= 1000) {
            var distanceKM = distance / 1000.0
            distanceKM = NumberUtils.round(distanceKM, 1)
            "${distanceKM}公里"
        } else {
            "${distance}米"
        }
        return distanceStr
    }

    fun updateCrossImage(naviCross: MBAMapNaviCross?) {
        val bitmap = naviCross?.bitmap
        // A null naviCross or a missing bitmap returns the view to the plain guidance row.
        if (bitmap == null) {
            ll_top_navi.setVisible(true)
            ll_top_road_navi.setVisible(false)
        } else {
            ll_top_navi.setVisible(false)
            ll_top_road_navi.setVisible(true)
            // 缩放路口大图
            val screenSize = ScreenUtil.getScreenSize(context)
            // Width is the screen width minus 20dp, and the height keeps the source aspect ratio.
            // On a 1080px screen at density 3, width is 1080-60=1020, so an 800x600 cross image
            // gets 600*1020/1.0/800 = 765.
            val width = screenSize.x - ScreenUtil.dp2px(context, 20)
            // A non-null bitmap implies a non-null naviCross, so the !! holds. Dividing the Int
            // product by 1.0 switches to double before dividing by width, so the ratio is not
            // truncated.
            val height = naviCross!!.height * width / 1.0 / naviCross.width
            val layoutParams = ll_top_road_navi_image.layoutParams
            layoutParams.width = width
            layoutParams.height = height.toInt()
            ll_top_road_navi_image.layoutParams = layoutParams
            val roundCornerBitmap = ImageUtils.roundCorners(bitmap, ScreenUtil.dp2px(context, 3), 12)
            // If rounding returns null, the previous image stays.
            roundCornerBitmap?.let {
                ll_top_road_navi_image.setImageBitmap(it)
            }
        }
    }

    fun showSignalWeak(showWeakTips: Boolean) {
        ll_signal_weak.setVisible(showWeakTips)
    }

    /**
     * 导航剩余时间、距离
     */
    fun updateRemainInfo(type: Int, naviInfo: MBNaviInfo?, totalTimeInfo: Any?) {
        // type 1 shows the arrival clock time, 2 shows an "arrive before" deadline taken from
        // totalTimeInfo, and 0 shows remaining distance and duration. Any other value changes
        // nothing, and every mode needs a non-null naviInfo.
        when (type) {
            1 -> {
                naviInfo?.let { info->
                    layout_str_info.visibility = View.VISIBLE
                    layout_distance_info.visibility = View.GONE
                    layout_str_info.visibility = View.VISIBLE
                    val driveTime = info.pathRetainTime
                    // pathRetainTime is taken as seconds: 5400 adds 5,400,000 ms, i.e. arrival 90
                    // minutes from now.
                    val timestamp = System.currentTimeMillis() + driveTime * 1000
                    val arrivalTime = formatArrivalTime(timestamp)
                    tv_str1.text = "预计"
                    tv_str2.text = "$arrivalTime"
                    tv_str3.text = "到达"
                }
            }
            2 -> {
                naviInfo?.let { navi ->
                    layout_distance_info.visibility = View.GONE
                    layout_str_info.visibility = View.VISIBLE
                    tv_str1.text = "请在"
                    // totalTimeInfo is shown through toString as it is; null shows an empty
                    // string.
                    tv_str2.text = totalTimeInfo?.toString() ?: ""
                    tv_str3.text = "前到达"
                }
            }
            0 -> {
                naviInfo?.let { info ->
                    layout_distance_info.visibility = View.VISIBLE
                    layout_str_info.visibility = View.GONE
                    val distance = info.pathRetainDistance
                    // For example, 12000 m shows "12" with 公里 via formatMiles, while 850 m shows
                    // "850" with 米.
                    if (distance >= 1000) {
                        tv_distance.text = formatMiles(distance.toLong())
                        tv_distance_unit.text = "公里"
                    } else {
                        tv_distance.text = distance.toString()
                        tv_distance_unit.text = "米"
                    }
                    updateRemainTime(info.pathRetainTime.toLong())
                }
            }
        }
    }

    fun setExitNavClick(clickCallback: ExitNavCallback) {
        this.exitNavCallback = clickCallback
    }

    private fun updateRemainTime(remainTimeInSeconds: Long): SpannableStringBuilder {
        val durationStringBuilder = SpannableStringBuilder()
        when {
            // Branches are checked in order, so the second one catches 1..59 seconds and the third
            // one 60..3599 seconds.
            remainTimeInSeconds <= 0 -> {
                // 剩余时间为0时隐藏小时单位和数值，分钟显示0
                tv_remain_time_hour.setVisible(false)
                tv_remain_time_hour_unit.setVisible(false)
                tv_remain_time_min.text = 0.toString()
                tv_remain_time_min_unit.text = "分钟"
            }
            remainTimeInSeconds / 60 == 0L -> {
                // 剩余时间不足1分钟时，隐藏小时单位和数值，以秒显示
                tv_remain_time_hour.setVisible(false)
                tv_remain_time_hour_unit.setVisible(false)
                tv_remain_time_min.text = remainTimeInSeconds.toString()
                tv_remain_time_min_unit.text = "秒"
            }
            // ceil rounds up, so 61 s shows 2 分钟 and 3599 s shows 60 分钟.
            1 <= remainTimeInSeconds / 60 && remainTimeInSeconds / 60 <= 59 -> {
                // 剩余时间在1到59分钟之间时，隐藏小时单位和数值，显示分钟单位
                val minutesRemaining = getRoundedMinutes(remainTimeInSeconds)
                tv_remain_time_hour.setVisible(false)
                tv_remain_time_hour_unit.setVisible(false)
                tv_remain_time_min.text = minutesRemaining.toString()
                tv_remain_time_min_unit.text = "分钟"
            }
            // The hour views are shown again here because the earlier branches hide them. For
            // example, 5400 s gives 1 hour 30 分钟; minutes are floored, so 3659 s gives 1 hour 0
            // 分钟.
            remainTimeInSeconds / 60 >= 60 -> {
                // 剩余时间大于或等于1小时时，显示小时和分钟单位及相应的数值
                val hoursRemaining = getRemainHours(remainTimeInSeconds)
                val minutesInHour = getRemainMinutes(remainTimeInSeconds)
                tv_remain_time_hour.setVisible(true)
                tv_remain_time_hour_unit.setVisible(true)
                tv_remain_time_hour.text = hoursRemaining.toString()
                tv_remain_time_min.text = minutesInHour.toString()
                tv_remain_time_min_unit.text = "分钟"
            }
        }
        return durationStringBuilder
    }

    private fun getRemainMinutes(remainTimeInSeconds: Long): Int {
        // Whole minutes left over after whole hours: 5400/60=90 and 90%60=30.
        return (remainTimeInSeconds / 60 % 60).toInt()
    }

    private fun getRoundedMinutes(remainTimeInSeconds: Long): Int {
        // 剩余分钟向上取整，不满1分钟按1分钟计
        return ceil(remainTimeInSeconds / 60f).toInt()
    }

    private fun getRemainHours(remainTimeInSeconds: Long): Int {
        return (remainTimeInSeconds / 3600).toInt()
    }

    /**
     * Keeps up to two decimals and drops trailing zeros: 1500 gives "1.5" and 12000 gives "12".
     */
    private fun formatMiles(meters: Long): String = DecimalFormat("0.##").format(meters / 1000f)

    private fun formatArrivalTime(timestamp: Long): String {
        val currentCalendar = Calendar.getInstance()
        val arrivalCalendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        val weekdayName = when {
            currentCalendar.get(Calendar.YEAR) == arrivalCalendar.get(Calendar.YEAR) -> {
                // The difference is today's day-of-year minus the arrival's. -1 is labelled
                // tomorrow, 0 (today) and 1 get no label, and any other value, such as -3 for
                // three days ahead, gets the weekday name. Across a year boundary no label is
                // added at all.
                when (currentCalendar.get(Calendar.DAY_OF_YEAR) - arrivalCalendar.get(Calendar.DAY_OF_YEAR)) {
                    -1 -> "明天"
                    0, 1 -> ""
                    else -> getWeekdayName(timestamp) ?: ""

                }
            }
            else -> ""
        }
        val arrivalDate = Date(timestamp)
        // HH:mm is the 24-hour clock, so a 21:05 arrival shows "21:05".
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time = timeFormat.format(arrivalDate)
        // When a label exists, label and time are joined by one space.
        return if (TextUtils.isEmpty(weekdayName)) time else "$weekdayName $time"
    }

    private fun getWeekdayName(timestamp: Long): String {
        val calendar = Calendar.getInstance().apply {
            time = Date(timestamp)
        }
        // The else branch covers Saturday.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            else -> "星期六"
        }
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda to setExitNavClick.
     */
    fun interface ExitNavCallback {
        fun onExitNav(content: String?)
    }
}
