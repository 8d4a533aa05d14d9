/*
 * Binds each EpidemicInfo to a list row. The title goes into the text view, and the image is
 * loaded through ImageLoader into the row's image view.
 */
package com.mb.lib.nav.lib.common.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorvonix.lib.loader.ImageLoader
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.calculate.EpidemicInfo

/**
 * 疫情提示列表：每项显示图片和标题
 */
class EpidemicInfoAdapter : BaseQuickAdapter<EpidemicInfo, BaseViewHolder>(R.layout.nav_view_epidemic_item) {
    override fun convert(holder: BaseViewHolder, item: EpidemicInfo) {
        holder.setText(R.id.epidemic_item_title, item.epidemicTitle)
        // The same default icon is shown while loading and on failure, so a missing or broken
        // image still shows the default.
        ImageLoader.with(context)
            .load(item.epidemicImage)
            .placeHolder(R.drawable.nav_comm_icon_epidemic_default)
            .errorPlaceHolder(R.drawable.nav_comm_icon_epidemic_default)
            .into(holder.getView<ImageView>(R.id.epidemic_item_image))
    }
}
