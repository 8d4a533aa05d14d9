/*
 * Shows alternative navigation routes as equal-width cells, each with a label, duration, distance,
 * traffic light total and an optional toll. The caller sets the route data and then calls refresh,
 * which measures the screen and picks one cell width; convert then applies that width to every
 * bound cell. convert draws the cell at selectedPosition in the highlight colour and every other
 * cell in the default grey. Tapping a different cell stores its position and passes it to the
 * registered OnItemClickListener.
 */
package com.mb.lib.shortdistance.nav.ui.route

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.util.NavTextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import com.solnorix.utils.display.DensityUtils

class RouteAdapter : BaseQuickAdapter<MBAMapNaviPath, BaseViewHolder>(R.layout.short_nav_fragment_multiple_route_item, null) {
    /**
     * Holds at most one receiver, and each setOnItemClickListener call replaces it; while it is
     * null, a tap only updates selectedPosition.
     */
    private var listener: OnItemClickListener? = null
    private var screenWidth = 0
    /**
     * Stays 0 until refresh runs; convert copies it into each cell's layout params on every bind.
     */
    private var itemWidth = 0
    /**
     * Starts at 0, so the first route is highlighted before any tap; while it is null, no cell is
     * highlighted.
     */
    private var selectedPosition: Int? = 0

    override fun convert(holder: BaseViewHolder, item: MBAMapNaviPath) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        layoutParams.width = itemWidth
        // Compares against holder.adapterPosition, the cell's current position in the adapter, so
        // the selection follows positions rather than route objects.
        if (selectedPosition == null || holder.adapterPosition != selectedPosition) {
            holder.getView<TextView>(R.id.tv_label).setTextColor(context.resources.getColor(R.color.text_333333))
            holder.getView<TextView>(R.id.tv_time).setTextColor(context.resources.getColor(R.color.text_333333))
            holder.getView<TextView>(R.id.tv_distance).setTextColor(context.resources.getColor(R.color.text_333333))
            holder.getView<TextView>(R.id.tv_lights_count)
                .setTextColor(context.resources.getColor(R.color.text_333333))
            holder.getView<TextView>(R.id.tv_cost).setTextColor(context.resources.getColor(R.color.text_333333))
            holder.getView<ImageView>(R.id.iv_traffic_lights)
                .setBackgroundResource(R.drawable.ic_lights_unselect)
        } else {
            holder.getView<TextView>(R.id.tv_label)
                .setTextColor(context.resources.getColor(R.color.short_nav_comm_navi_0154FE))
            holder.getView<TextView>(R.id.tv_time)
                .setTextColor(context.resources.getColor(R.color.short_nav_comm_navi_0154FE))
            holder.getView<TextView>(R.id.tv_distance)
                .setTextColor(context.resources.getColor(R.color.short_nav_comm_navi_0154FE))
            holder.getView<TextView>(R.id.tv_lights_count)
                .setTextColor(context.resources.getColor(R.color.short_nav_comm_navi_0154FE))
            holder.getView<TextView>(R.id.tv_cost).setTextColor(context.resources.getColor(R.color.short_nav_comm_navi_0154FE))
            holder.getView<ImageView>(R.id.iv_traffic_lights)
                .setBackgroundResource(R.drawable.ic_lights_select)
        }

        holder.getView<TextView>(R.id.tv_label).text = item.labels
        // allTime is widened to Long and allLength to Double before NavTextFormatter formats them.
        holder.getView<TextView>(R.id.tv_time).text = NavTextFormatter.formatDuration(context, item.allTime.toLong())
        val distance = NavTextFormatter.formatDistance(item.allLength.toDouble())
        // The unit mode reported by NavTextFormatter decides which string resource wraps the
        // formatted distance.
        if (NavTextFormatter.isMeterUnit()) {
            holder.getView<TextView>(R.id.tv_distance).text =
                context.getString(R.string.short_nav_limit_value, distance)
        } else {
            holder.getView<TextView>(R.id.tv_distance).text =
                context.getString(R.string.short_nav_lable_distance, distance)
        }

        // Sums traffic lights over all steps and treats a null step list or null steps as zero,
        // e.g. steps with 2, null and 3 lights show 5.
        var trafficLightCount = 0
        item.steps?.filterNotNull()?.forEach {
            trafficLightCount += it.trafficLightCount
        }
        holder.getView<TextView>(R.id.tv_lights_count).text = trafficLightCount.toString()
        // Only a toll of exactly 0 hides the cost view; any other value is shown after the symbol
        // that Html.fromHtml produces.
        if (item.tollCost == 0) {
            holder.getView<TextView>(R.id.tv_cost).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_cost).visibility = View.VISIBLE
            val cost = "${Html.fromHtml("&yen")} ${item.tollCost}"
            holder.getView<TextView>(R.id.tv_cost).text = cost
        }

        // The listener is set again on each bind, so it always reads the position of the holder it
        // is attached to.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the cell that is already selected does nothing; a new position is stored
                // first and then reported.
                if (selectedPosition == null || selectedPosition!! != holder.adapterPosition) {
                    selectedPosition = holder.adapterPosition
                    listener?.onItemClick(holder.adapterPosition)
                }
            }
        })

    }

    fun refresh() {
        // With a 1080 px wide screen: one route gets 1080, two get 540 each, and three or more get
        // 360 each; an empty list also falls into the half-width branch.
        screenWidth = DensityUtils.getScreenSize(context).x
        // Items share the screen width: one route takes all of it, two take half each, more take a third each
        itemWidth = if (data.size < 3) {
            if (data.size == 1) screenWidth else (screenWidth / 2)
        } else {
            screenWidth / 3
        }
        // Rebinds every visible cell so that convert applies the new itemWidth.
        super.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Receives the adapter position of the newly selected cell, never a repeat of the current one.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
