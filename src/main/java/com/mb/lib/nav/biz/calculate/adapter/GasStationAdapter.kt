/*
 * Binds each gas station row in a list. Each item is cast to GasInfoBean, and its name, distance,
 * address and prices are written into the row views. Its picture is loaded and taps on the
 * add-via-point area go to clickCallback. Partner stations show an extra tag, and their price
 * block appears only when they also have a discount price.
 */
package com.mb.lib.nav.biz.calculate.adapter

import android.graphics.Paint
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.base.log.NavLog
import com.mb.lib.nav.lib.common.bean.GasInfoBean
import com.lorvonix.lib.loader.ImageLoader
import java.text.DecimalFormat

/**
 * 加油站列表适配器
 */
class GasStationAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.nav_gas_station_list_item_view) {

  /** “添加途经点”区域的点击回调 **/
  var clickCallback: (data: GasInfoBean) -> Unit = {}

  override fun convert(holder: BaseViewHolder, item: Any) {
    // Any item that is not a GasInfoBean makes this cast throw ClassCastException.
    bindGasStationItem(holder, item as GasInfoBean)
  }

  protected fun bindGasStationItem(holder: BaseViewHolder, item: GasInfoBean) {
    val standardTV: TextView = holder.getView(R.id.nav_gas_list_item_standard_price)
    standardTV.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    holder.setVisible(R.id.nav_gas_list_item_pic_tag, item.partnerFlag)
    holder.setVisible(
        R.id.nav_gas_list_price_layout,
        item.partnerFlag && item.discountPrice.isNullOrEmpty().not())

    holder.setText(R.id.nav_gas_list_item_poi_name,
        if (item.name.isNullOrEmpty()) {item.address} else {item.name})
    val df = DecimalFormat("0.00")
    // Distance is divided by 1000 and shown with two decimals, so 1534 becomes "1.53km | "
    // followed by the address.
    holder.setText(
        R.id.nav_gas_list_item_poi_address, df.format(item.distance.div(1000.0))
        + "km" + " | " + item.address)
    holder.setText(R.id.nav_gas_list_item_money_tag, Html.fromHtml("&yen").toString())
    holder.setText(R.id.nav_gas_list_item_discount_price, item.discountPrice)
    holder.setText(R.id.nav_gas_list_item_standard_price, item.standardPrice)

    NavLog.logDebug("item.image = "+item.image)
    // 展示图片
    ImageLoader.with(context)
        .load(item.image)
        .placeHolder(R.drawable.nav_biz_default_icon)
        .errorPlaceHolder(R.drawable.nav_biz_default_icon)
        .round(6)
        .centerCrop()
        .into(holder.getView<ImageView>(R.id.nav_gas_list_item_poi_pic))

    // The listener is replaced on each bind, so a recycled row reports its current item;
    // clickCallback is read at tap time, so reassigning it affects rows already bound.
    holder.getView<LinearLayout>(R.id.nav_gas_list_item_add_pass_layout)
        .setOnClickListener {
          clickCallback.invoke(item)
        }
  }
}
