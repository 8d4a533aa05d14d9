/*
 * Builds the preset lists of function-button beans for the map, in three sizes: default, full and
 * compact. Each call constructs a new list of new FuncViewItemBean objects, so callers never share
 * a result. The presets reuse the same type number for the same button: 1 消息, 2 路况, 3 禁区, 4 上报, 5
 * 轨迹, 6 天气, 7 油站.
 */
package com.mb.lib.nav.lib.common.widget.map.func

import com.mb.lib.nav.lib.common.R
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * desc   : 功能按钮数据工厂类
 */
object FuncViewItemFactory {

    /**
     * 创建默认的功能按钮列表（5个按钮）
     */
    @JvmStatic
    fun createDefaultItems(): List<FuncViewItemBean> {
        // Matrix trace entry mark; its id must match the AppMethodBeat.o call that runs just
        // before the return.
        AppMethodBeat.i(514974)
        // Only this preset marks 禁区 as selected, while 路况 and 禁区 also set showLoading.
        val items = mutableListOf(
            FuncViewItemBean(text = "消息", imgResId = R.drawable.nav_comm_ic_news, type = 1),
            FuncViewItemBean(text = "路况", imgResId = R.drawable.nav_comm_selector_nav_traffic, type = 2, showLoading = true),
            FuncViewItemBean(text = "禁区", imgResId = R.drawable.nav_comm_selector_nav_restricted_area, selected = true, type = 3, showLoading = true),
            FuncViewItemBean(text = "上报", imgResId = R.drawable.nav_comm_ic_map_ugc, type = 4),
            FuncViewItemBean(text = "轨迹", imgResId = R.drawable.nav_comm_ic_trace, type = 5)
        )
        AppMethodBeat.o(514974)
        return items
    }

    /**
     * 创建完整的功能按钮列表（6个按钮，包含天气和油站）
     */
    @JvmStatic
    fun createFullItems(): List<FuncViewItemBean> {
        AppMethodBeat.i(514975)
        // Omits 轨迹 (type 5) and adds 天气 and 油站. Both start with clicked false and use the weather
        // select text colour. 禁区 is not preselected here.
        val items = mutableListOf(
            FuncViewItemBean(text = "消息", imgResId = R.drawable.nav_comm_ic_news, type = 1),
            FuncViewItemBean(text = "路况", imgResId = R.drawable.nav_comm_selector_nav_traffic, type = 2, showLoading = true),
            FuncViewItemBean(text = "禁区", imgResId = R.drawable.nav_comm_selector_nav_restricted_area, type = 3, showLoading = true),
            FuncViewItemBean(text = "上报", imgResId = R.drawable.nav_comm_ic_map_ugc, type = 4),
            FuncViewItemBean(clicked = false, text = "天气", textColor = R.color.nav_comm_func_wether_text_select, imgResId = R.drawable.nav_comm_selector_nav_weather, type = 6),
            FuncViewItemBean(clicked = false, text = "油站", textColor = R.color.nav_comm_func_wether_text_select, imgResId = R.drawable.nav_comm_selector_nav_gas, type = 7)
        )
        AppMethodBeat.o(514975)
        return items
    }

    /**
     * 创建精简的功能按钮列表（4个按钮）
     *
     * 包含按钮：消息、路况、上报、天气
     */
    @JvmStatic
    fun createCompactItems(): List<FuncViewItemBean> {
        AppMethodBeat.i(514976)
        // Drops 禁区 and 轨迹 from the default set and appends 天气, giving types 1, 2, 4 and 6 in that
        // order.
        val items = mutableListOf(
            // 消息按钮
            FuncViewItemBean(
                text = "消息",
                imgResId = R.drawable.nav_comm_ic_news,
                type = 1
            ),
            // 路况按钮
            FuncViewItemBean(
                text = "路况",
                imgResId = R.drawable.nav_comm_selector_nav_traffic,
                type = 2,
                showLoading = true
            ),
            // 上报按钮
            FuncViewItemBean(
                text = "上报",
                imgResId = R.drawable.nav_comm_ic_map_ugc,
                type = 4
            ),
            // 天气按钮
            FuncViewItemBean(
                clicked = false,
                text = "天气",
                textColor = R.color.nav_comm_func_wether_text_select,
                imgResId = R.drawable.nav_comm_selector_nav_weather,
                type = 6
            )
        )
        AppMethodBeat.o(514976)
        return items
    }
}
