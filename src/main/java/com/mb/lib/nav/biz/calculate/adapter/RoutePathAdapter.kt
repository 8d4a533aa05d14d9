/*
 * Binds route-plan rows laid out side by side. Each row gets a width that splits the usable screen
 * width among up to three items, colours that mark the selected plan, and texts for name,
 * duration, distance, toll and light count. The usable width is fixed once in init. Toll
 * visibility and row width are recomputed from the whole data list on every bind, so all rows
 * agree on them.
 */
package com.mb.lib.nav.biz.calculate.adapter

import android.graphics.Color
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.calculate.bean.RoutePathItemBean
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.util.TimeFormatUtils
import com.solnorix.utils.AppContext as AppContextHolder
import com.solnorix.utils.display.DensityUtils

/**
 * 路线方案列表适配器
 */
class RoutePathAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.nav_route_detail_path_list_item) {
  /**
   * Screen width in pixels minus 20 dp, computed only once in init.
   */
  private var itemWidth = 0

  // 距离阈值超过阈值，红绿灯信息隐藏
  private var distanceThreshold = 1000 * 1000

  init {
    itemWidth = DensityUtils.getScreenSize(
        AppContextHolder.getContext()).x - DensityUtils.dip2px(AppContextHolder.getContext(), 20)
  }

  override fun convert(holder: BaseViewHolder, item: Any) {
    bindRoutePathItem(holder, item as RoutePathItemBean)
  }

  protected fun bindRoutePathItem(holder: BaseViewHolder, bean: RoutePathItemBean) {
    val v = holder.getView<LinearLayout>(R.id.path_list_root)
    val layoutParams = v.layoutParams
    // Width is reset on every bind because it depends on the current item count, not on this row.
    layoutParams.width = computeItemWidth()
    v.layoutParams = layoutParams
    // A selected row turns all five texts orange; otherwise distance and light count are dark grey
    // and the rest are lighter grey.
    if (bean.select) {
      holder.setTextColor(R.id.path_list_type, Color.parseColor("#fa871e"))
      holder.setTextColor(R.id.path_list_cost, Color.parseColor("#fa871e"))
      holder.setTextColor(R.id.path_list_distance, Color.parseColor("#fa871e"))
      holder.setTextColor(R.id.path_list_time, Color.parseColor("#fa871e"))
      holder.setTextColor(R.id.path_list_light, Color.parseColor("#fa871e"))
    } else {
      holder.setTextColor(R.id.path_list_type, Color.parseColor("#666666"))
      holder.setTextColor(R.id.path_list_cost, Color.parseColor("#666666"))
      holder.setTextColor(R.id.path_list_distance, Color.parseColor("#333333"))
      holder.setTextColor(R.id.path_list_light, Color.parseColor("#333333"))
      holder.setTextColor(R.id.path_list_time, Color.parseColor("#666666"))
    }
    holder.getView<ImageView>(R.id.path_list_light_icon).isSelected = bean.select
    holder.setText(R.id.path_list_light, "" + bean.lightsCount)
    holder.setGone(R.id.path_list_light_icon, bean.distance > distanceThreshold)
    holder.setGone(R.id.path_list_light, bean.distance > distanceThreshold)
    // The cost view is hidden on every row when no route has a positive toll; if any route has
    // one, rows with zero toll still show theirs.
    holder.setGone(R.id.path_list_cost, hasToll().not())
    holder.setText(R.id.path_list_type, bean.tabName)
    holder.setText(
        R.id.path_list_time,
        TimeFormatUtils.formatDurationText(
            AppContextHolder.getContext(),
            bean.duration.toLong()))
    val distance = TimeFormatUtils.formatDistance(
        bean.distance)
    if (TimeFormatUtils.isSub1km()) {
      holder.setText(
          R.id.path_list_distance,
          ResUtils.getFormattedString(R.string.nav_limit_value, arrayOf(distance)))
    } else {
      holder.setText(
          R.id.path_list_distance,
          ResUtils.getFormattedString(R.string.nav_lable_distance, arrayOf(distance))
      )
    }
    holder.setText(R.id.path_list_cost, Html.fromHtml("&yen").toString() + bean.toll
        .toString())
  }

  private fun hasToll(): Boolean {
    for (bean in data) {
      val info = bean as RoutePathItemBean
      if (info.toll > 0) {
        return true
      }
    }
    return false
  }

  private fun computeItemWidth(): Int {
    val widthScreen = itemWidth
    // Fewer than three items share the width evenly, and more get a third each; a 1020 px width
    // gives 510 px for two items and 340 px for five. This runs only while binding, so data holds
    // at least one item.
    return if (data.size < 3) {
      widthScreen / data.size
    } else {
      widthScreen / 3
    }
  }
}
