/*
 * Builds a map marker for one destination: it inflates its layout, shows the POI name, and puts
 * the given bitmap on a large picture background, or hides the image and uses the small background
 * when the bitmap is null. It then picks the marker-type icon, label and icon width from the
 * address type and index.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.bean.DestinationDTO
import com.mb.lib.shortdistance.nav.util.ext.dp2pxInt

/*
* 途经点BusinessView
 */
class BusinessMarkerView(context: Context, val item: DestinationDTO, val bitmap: Bitmap?) : RelativeLayout(context, null, 0) {

    init {
        inflate(context, R.layout.short_nav_business_marker_view, this)
        findViewById<TextView>(R.id.tv_business).text = item.poiName
        if (bitmap != null) {
            findViewById<ImageView>(R.id.iv_business).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_picture).setBackgroundResource(R.drawable.short_nav_picture_big_bg)
            findViewById<ImageView>(R.id.iv_business).setImageBitmap(bitmap)
        } else {
            findViewById<LinearLayout>(R.id.ll_picture).setBackgroundResource(R.drawable.short_nav_picture_bg)
            findViewById<ImageView>(R.id.iv_business).visibility = View.GONE
        }

        // The icon's layout params are read once, changed in the branches below and assigned back
        // at the end, so the new width takes effect.
        val params = findViewById<ImageView>(R.id.iv_marker_type)!!.layoutParams
        // Any address type other than load or unload leaves the icon and label as the layout
        // defines them.
        when (item.addressType) {
            "load" -> {
                findViewById<ImageView>(R.id.iv_marker_type)!!.setBackgroundResource(R.drawable.short_nav_route_load)
                findViewById<TextView>(R.id.tv_marker_type).text = "装"
                params.width = dp2pxInt(50.0f)
            }
            "unload" -> {
                // Index 0 gets the plain unload icon at 50dp and the bare label 卸. Any other index
                // gets the wider 57dp icon with the number appended, so index 2 shows 卸2.
                if (item.addressIndex == 0) {
                    findViewById<ImageView>(R.id.iv_marker_type)!!.setBackgroundResource(R.drawable.short_nav_route_unload)
                    params.width = dp2pxInt(50.0f)
                } else {
                    findViewById<ImageView>(R.id.iv_marker_type)!!.setBackgroundResource(R.drawable.short_nav_route_unload_v2)
                    params.width = dp2pxInt(57.0f)
                }
                var index = if (item.addressIndex == 0) "" else item.addressIndex.toString()
                findViewById<TextView>(R.id.tv_marker_type).text = "卸$index"
            }
        }
        findViewById<ImageView>(R.id.iv_marker_type)!!.layoutParams = params
    }
}
