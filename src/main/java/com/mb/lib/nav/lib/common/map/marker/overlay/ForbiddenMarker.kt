/*
 * Builds the map marker options for a forbidden-turn point, choosing one of ten preloaded bitmaps
 * from the point's forbiddenType and whether the marker is selected. MarkerItem supplies latLng,
 * data and isSelected, and createMarkerOptions turns them into an MBMarkerOptions. Selected
 * markers get the big bitmap and a high z-index, and unselected ones get the small bitmap and
 * z-index 1. The bitmaps are decoded once for the class and shared by every instance.
 */
package com.mb.lib.nav.lib.common.map.marker.overlay

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.ForbiddenModel
import com.mb.lib.nav.lib.common.bean.BaseMarkerBean
import com.mb.lib.nav.lib.common.map.marker.manager.MarkerItem
import com.solnorix.utils.AppContext as MapContextUtil
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions

class ForbiddenMarker(latLng: MBLatLng, isSelect: Boolean, data: BaseMarkerBean) :
        MarkerItem(latLng, isSelect, data, 0.0f, type = "type_forbidden") {

    /**
     * Each bitmap is decoded from resources when the companion object is first initialised, so
     * AppContext must already have a context by then. After that, every marker reuses the same
     * Bitmap objects instead of decoding again.
     */
    companion object {
        private val straightSmallBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_straight_small)
        private val straightBigBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_straight_big)
        private val leftSmallBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_left_small)
        private val leftBigBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_left_big)
        private val backLeftSmallBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_lback_small)
        private val backLeftBigBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_lback_big)
        private val rightSmallBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_right_small)
        private val rightBigBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_right_big)
        private val backRightSmallBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_rback_small)
        private val backRightBigBitmap: Bitmap =
                BitmapFactory.decodeResource(MapContextUtil.getContext().resources, R.drawable.mb_nav_forbidden_rback_big)
    }

    override fun createMarkerOptions(): MBMarkerOptions {
        val markerOptions = MBMarkerOptions.build()
        markerOptions.apply {
            this.mbLatLng = this@ForbiddenMarker.latLng
            // An anchor of (0.5, 1) puts the bottom centre of the image on the coordinate.
            anchor(PointF(0.5f, 1f))
            val bean = data
            // If data is not a ForbiddenModel, the options carry only the position and anchor,
            // with no bitmap or z-index set.
            if (bean is ForbiddenModel) {
                if (isSelected) {
                    // Types 0 to 4 map to left, right, back-left, back-right and straight. Any
                    // other value sets no bitmap, though the z-index is still applied.
                    when (bean.forbiddenType) {
                        0 -> bitMap(leftBigBitmap)
                        1 -> bitMap(rightBigBitmap)
                        2 -> bitMap(backLeftBigBitmap)
                        3 -> bitMap(backRightBigBitmap)
                        4 -> bitMap(straightBigBitmap)
                        else -> {
                        }
                    }
                    // A z-index of 1000 keeps the selected marker drawn above the unselected ones,
                    // which sit at 1.
                    zIndex(1000f)
                } else {
                    // Uses the same type mapping as the selected branch, but with the small
                    // bitmaps. For example, forbiddenType 2 gives backLeftSmallBitmap.
                    when (bean.forbiddenType) {
                        0 -> bitMap(leftSmallBitmap)
                        1 -> bitMap(rightSmallBitmap)
                        2 -> bitMap(backLeftSmallBitmap)
                        3 -> bitMap(backRightSmallBitmap)
                        4 -> bitMap(straightSmallBitmap)
                        else -> {
                        }
                    }
                    zIndex(1f)
                }
            }
        }
        return markerOptions
    }
}
