/*
 * Binds each FuncViewItemBean to one row of the function list: the red dot, the label and its
 * colour, the icon and the root view's selected state.
 */
package com.mb.lib.nav.lib.common.widget.map.func

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.lib.nav.lib.common.R

class MapHomeFuncAdapter : BaseQuickAdapter<FuncViewItemBean, BaseViewHolder>(R.layout.nav_comm_view_home_func_item_view){
    override fun convert(holder: BaseViewHolder, item: FuncViewItemBean) {
        holder.setVisible(R.id.fun_view_red, item.showRed).setText(
            R.id.fun_view_text,
            item.text
        )
        val tvText = holder.getView<TextView>(R.id.fun_view_text)
        // textColor is a colour resource id. It is loaded as a colour state list rather than a
        // single colour, so any state-dependent colours defined in that resource take effect.
        tvText.setTextColor(tvText.context.resources.getColorStateList(item.textColor))
        holder.setImageResource(R.id.fun_view_img, item.imgResId)
            .getView<View>(R.id.fun_view_root).isSelected = item.selected
    }
}
