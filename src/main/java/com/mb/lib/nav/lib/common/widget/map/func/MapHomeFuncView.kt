/*
 * Shows a vertical list of function entries with dividers and lets callers change entries by their
 * type code. items keeps every entry the caller set. After each change, refreshVisibleItems hands
 * only the visible entries to the adapter, so each setter ends by calling it. A tap on a row first
 * goes to onFuncItemClick. Its result decides whether a type 2 entry flips its own selection.
 */
package com.mb.lib.nav.lib.common.widget.map.func

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.widget.comm.divider.ListDividerDecoration

class MapHomeFuncView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * This is the full list, hidden entries included. Lookups by type search here, so hidden
     * entries can still be changed and queried.
     */
    private val items = mutableListOf<FuncViewItemBean>()

    /**
     * Return true to let the view apply its own handling, which is the selection toggle for type 2
     * entries. The default returns false, so nothing beyond the callback happens.
     */
    var onFuncItemClick: (FuncViewItemBean) -> Boolean = { false }

    private val adapter by lazy {
        MapHomeFuncAdapter()
    }

    init {
        inflate(context, R.layout.nav_comm_view_home_func_view, this)
        findViewById<RecyclerView>(R.id.fun_view_recyclerview).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.fun_view_recyclerview).adapter = adapter

        findViewById<RecyclerView>(R.id.fun_view_recyclerview).addItemDecoration(
            ListDividerDecoration(
                ResUtils.dpToFloatPx(7f),
                ResUtils.dpToFloatPx(7f),
                ResUtils.dpToFloatPx(0.5f),
                ResUtils.getColor(R.color.color_e9e9e9)
            )
        )
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position)
                // The listener's adapter parameter is typed BaseQuickAdapter<*, *>, so the item's
                // type is checked before use.
                if (item !is FuncViewItemBean) {
                    return
                }
                val shouldContinue = this@MapHomeFuncView.onFuncItemClick(item)
                if (shouldContinue) {
                    // 当为选项时，设置选中和取消
                    if (item.type == 2) {
                        // The filtered list holds the same bean objects as items. This toggle is
                        // therefore also seen by isSelectedByType, and the whole list is redrawn,
                        // not just one row.
                        item.selected = !item.selected
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    fun setItems(newItems: List<FuncViewItemBean>) {
        // The entries are copied into items, so later edits to the caller's list don't reach this
        // view. The bean objects themselves are still shared.
        items.clear()
        items.addAll(newItems)

        refreshVisibleItems()
    }

    private fun refreshVisibleItems() {

        // For example, entries of types 1, 2 and 3 with 2 hidden give the adapter two rows, 1 and
        // 3. A fresh mutable list is built on every call.
        val visibleItems = items.filter { it.visible }
        adapter.setList(visibleItems.toMutableList())
    }

    fun setVisibleByType(type: Int, visible: Boolean) {
        // Only the first entry with this type is changed. An unknown type changes nothing, but the
        // list is still rebuilt.
        val item = items.find { it.type == type }
        item?.visible = visible

        refreshVisibleItems()
    }

    fun setShowRedByType(type: Int, showRed: Boolean) {
        val item = items.find { it.type == type }
        item?.showRed = showRed

        refreshVisibleItems()
    }

    fun setSelectedByType(type: Int, selected: Boolean) {
        val item = items.find { it.type == type }
        item?.selected = selected

        refreshVisibleItems()
    }

    fun isVisibleByType(type: Int) : Boolean {
        val item = items.find { it.type == type }
        // An unknown type reads as not visible.
        return item?.visible ?: false
    }

    fun isSelectedByType(type: Int) : Boolean {
        val item = items.find { it.type == type }
        return item?.selected ?: false
    }
}
