/*
 * Shows a POI's name, a distance-and-address subtitle and tag chips, with a drag area and a close
 * button that report to a listener. bindPoi fills the content from an AbsPoi and a PoiDetailsBean,
 * and setTopViewState switches the title, subtitle and tag container between single-line and
 * multi-line layouts. The listener is held weakly, so clicks are dropped before setListener is
 * called or after the listener is collected.
 */
package com.mb.lib.nav.biz.poi.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.poi.AbsPoi
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.base.util.ext.setVisible
import com.mb.lib.nav.lib.common.bean.PoiDetailsBean
import com.mb.lib.nav.lib.common.listener.TopViewListener
import com.mb.lib.nav.lib.common.util.TimeFormatUtils

import java.lang.ref.WeakReference

class PoiDetailTopView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  FrameLayout(context, attrs, defStyleAttr) {

  private var listenerRef: WeakReference<TopViewListener>? = null
  /**
   * Starts false so the init call to setTopViewState(true) passes the equality guard and applies
   * the single-line layout.
   */
  private var topViewSingle = false

  init {
    LayoutInflater.from(context)
      .inflate(R.layout.nav_poi_detail_view_content_top, this, true)
    findViewById<RelativeLayout>(R.id.poi_top_drag_layout).setOnClickListener {
      listenerRef?.get()?.onTopDragViewClick()
    }
    findViewById<ImageView>(R.id.mb_poi_close).setOnClickListener {
      listenerRef?.get()?.onClose()
    }
    setTopViewState(true)
  }

  fun setTopDragVisible(visible: Boolean) {
    findViewById<RelativeLayout>(R.id.poi_top_drag_layout).setVisible(visible)
  }

  fun setListener(clickListener: TopViewListener) {
    listenerRef = WeakReference<TopViewListener>(clickListener)
  }

  fun bindPoi(poi: AbsPoi<*>, bean: PoiDetailsBean) {
    findViewById<TextView>(R.id.tv_poi_detail_title).text = bean.name
    // The address falls back to the name when it is null or empty.
    setSubTitle(
      "距您" + TimeFormatUtils.formatKilometers(poi.distance.toDouble()) + "km",
      if (bean.address.isNullOrEmpty()) bean.name else bean.address
    )
    // This mutates the caller's bean, so the type description stays in bizTags as the only tag
    // after this call.
    if (bean.bizTags.isNullOrEmpty() && !bean.typeDesc.isNullOrEmpty()) {
      bean.bizTags = ArrayList<String>().apply { add(bean.typeDesc) }
    }
    findViewById<PoiDetailTagView>(R.id.view_tags_container).setTags(bean.bizTags)
    // INVISIBLE rather than GONE keeps the row's space when there are no tags.
    findViewById<PoiDetailTagView>(R.id.view_tags_container)
      .setVisibleOrInvisible(!bean.bizTags.isNullOrEmpty())
  }

  /**
   * true 单行，false 多行
   */
  fun setTopViewState(isSingle: Boolean) {
    // Repeated calls with the same state are skipped, so the layout params are not rewritten.
    if (topViewSingle == isSingle) {
      return
    }
    topViewSingle = isSingle
    // The multi-line height depends on hasTags() at the time of the switch, and bindPoi does not
    // recompute it, so tags bound later leave the height unchanged until the state changes.
    updateTagContainerHeight(isSingle)
    findViewById<TextView>(R.id.tv_poi_detail_title).setSingleLine(isSingle)
    findViewById<TextView>(R.id.tv_poi_detail_sub_title).setSingleLine(isSingle)
  }

  private fun setSubTitle(distance: String, poiAddress: String) {
    val createSpan = SpannableStringBuilder()
    // The " | " separator is always appended, so an empty part leaves a bare separator.
    createSpan.append(if (distance.isEmpty()) "" else distance).append(" | ")
      .append(if (poiAddress.isEmpty()) "" else poiAddress)
    findViewById<TextView>(R.id.tv_poi_detail_sub_title).text = createSpan
  }

  private fun updateTagContainerHeight(isSingle: Boolean) {
    val params = findViewById<FrameLayout>(R.id.fl_tag_container).layoutParams
    // Single-line uses 14dp and hides the container; multi-line uses 49dp with tags, or 14dp
    // without them.
    if (isSingle) {
      params.height = ResUtils.dpToPx(14f, context)
      findViewById<FrameLayout>(R.id.fl_tag_container).visibility = View.INVISIBLE
    } else {
      val dp = if (findViewById<PoiDetailTagView>(R.id.view_tags_container).hasTags()) 49f else 14f
      params.height = ResUtils.dpToPx(dp, context)
      findViewById<FrameLayout>(R.id.fl_tag_container).visibility = View.VISIBLE
    }
    // The params are assigned back so the new height is applied.
    findViewById<FrameLayout>(R.id.fl_tag_container).layoutParams = params
  }
}
