/*
 * Gives any View typed access to the short-distance road layout: the top turn bar, a weak signal
 * row, the exit button, a next-turn icon with road name and distance in both a plain and a cross
 * variant, the traffic light count, and the remaining distance and time fields. Each read runs
 * findViewById on the receiver's subtree. It therefore returns null unless the receiver is this
 * layout or one of its ancestors, and it repeats the search every time.
 */
package kotlinx.android.synthetic.main.short_nav_comm_short_road_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.view.NextTurnTipView

val View.ll_top_navi get() = findViewById<LinearLayout>(R.id.ll_top_navi)
val View.ll_top_road_navi get() = findViewById<LinearLayout>(R.id.ll_top_road_navi)
val View.ll_top_road_navi_image get() = findViewById<ImageView>(R.id.ll_top_road_navi_image)
val View.ll_signal_weak get() = findViewById<LinearLayout>(R.id.ll_signal_weak)
val View.btn_exit_nav get() = findViewById<TextView>(R.id.btn_exit_nav)
val View.icon_next_turn_tip get() = findViewById<NextTurnTipView>(R.id.icon_next_turn_tip)
/**
 * Each _cross view has its own id, separate from its plain counterpart above, so writing to one
 * set changes nothing in the other.
 */
val View.icon_next_turn_tip_cross get() = findViewById<NextTurnTipView>(R.id.icon_next_turn_tip_cross)
val View.tv_next_road_name get() = findViewById<TextView>(R.id.tv_next_road_name)
val View.tv_next_road_name_cross get() = findViewById<TextView>(R.id.tv_next_road_name_cross)
val View.tv_next_road_distance get() = findViewById<TextView>(R.id.tv_next_road_distance)
val View.tv_next_road_distance_cross get() = findViewById<TextView>(R.id.tv_next_road_distance_cross)
val View.layout_traffic_light get() = findViewById<LinearLayout>(R.id.layout_traffic_light)
val View.tv_traffic_light_count get() = findViewById<TextView>(R.id.tv_traffic_light_count)
val View.layout_distance_info get() = findViewById<LinearLayout>(R.id.layout_distance_info)
val View.layout_str_info get() = findViewById<LinearLayout>(R.id.layout_str_info)
val View.tv_str1 get() = findViewById<TextView>(R.id.tv_str1)
val View.tv_str2 get() = findViewById<TextView>(R.id.tv_str2)
val View.tv_str3 get() = findViewById<TextView>(R.id.tv_str3)
/**
 * Value and unit sit in separate TextViews, for the distance and for hours and minutes alike.
 */
val View.tv_distance get() = findViewById<TextView>(R.id.tv_distance)
val View.tv_distance_unit get() = findViewById<TextView>(R.id.tv_distance_unit)
val View.tv_remain_time_hour get() = findViewById<TextView>(R.id.tv_remain_time_hour)
val View.tv_remain_time_hour_unit get() = findViewById<TextView>(R.id.tv_remain_time_hour_unit)
val View.tv_remain_time_min get() = findViewById<TextView>(R.id.tv_remain_time_min)
val View.tv_remain_time_min_unit get() = findViewById<TextView>(R.id.tv_remain_time_min_unit)
