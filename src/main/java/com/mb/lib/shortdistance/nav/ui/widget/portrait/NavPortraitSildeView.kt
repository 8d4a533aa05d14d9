/*
 * Shows the portrait panel's slide-to-act control and passes a completed slide to a
 * SlideActionListener. setInfoView uses the response content to decide whether the slider appears
 * and which hint it shows. onIndexChanged switches only the panel background, and findCachedView
 * stores child lookups by id.
 */
package com.mb.lib.shortdistance.nav.ui.widget.portrait

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.model.response.QueryShotDistanceNavResponse
import com.mb.lib.shortdistance.nav.view.CustomSlideToUnlockView
import com.mb.lib.shortdistance.nav.view.IndexListener

//竖屏导航订单滑动操作视图
class NavPortraitSildeView : LinearLayout, IndexListener {
    /**
     * Top-rounded day and dark backgrounds. The constructor applies neither, so this class sets no
     * background until onIndexChanged runs.
     */
    private val whiteBgRes: Int = R.drawable.short_nav_white_bg_top_6
    private val blackBgRes: Int = R.drawable.short_nav_black_bg_top_6
    private val sizeSpan = AbsoluteSizeSpan(20, true)
    private var viewCache: HashMap<Int, View>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.include_short_nav_order_operation, this)
    }


    fun setInfoView(content: QueryShotDistanceNavResponse.Content?) {
        // The slider is hidden first, so any early return below leaves it hidden, for example when
        // content is null or driverMapDTO has an empty list.
        findCachedView<CustomSlideToUnlockView>(R.id.slide_order_operation).visibility = View.GONE
        if (content == null) return
        val driverMapDTO = content.driverMapDTO
        if (content.actionDTO == null) return
        // A non-null actionDTO is required, but the hint comes from the first driverMapDTO list
        // entry. If that entry is null, the slider also stays hidden.
        if (null == driverMapDTO?.list || driverMapDTO.list.isNullOrEmpty()) return
        val actionDTO = driverMapDTO.list[0] ?: return

        findCachedView<CustomSlideToUnlockView>(R.id.slide_order_operation).visibility = View.VISIBLE
        findCachedView<CustomSlideToUnlockView>(R.id.slide_order_operation).setHintText(actionDTO.text)
        findCachedView<CustomSlideToUnlockView>(R.id.slide_order_operation).setmCallBack(object : CustomSlideToUnlockView.SlideUnlockCallback {
            // After the listener is notified, the slider is reset so it can be slid again for the
            // next action.
            override fun onSlideUnlock() {
                listener?.onSlideUnlock()
                findCachedView<CustomSlideToUnlockView>(R.id.slide_order_operation).reset()
            }
            override fun onSlideProgress(progress: Int) {}
        })
    }


    /**
     * Index 3 picks the black top background and any other index picks the white one. Child views
     * are not recolored here.
     */
    override fun onIndexChanged(index: Int) {
        if (index == 3) {
            this.setBackgroundResource(blackBgRes)
        } else {
            this.setBackgroundResource(whiteBgRes)
        }
    }

    private var listener: SlideActionListener? = null

    fun setListener(listener: SlideActionListener?) {
        this.listener = listener
    }

    interface SlideActionListener {
        /**
         * 滑动操作
         */
        fun onSlideUnlock()
    }
    /**
     * The first request for an id calls findViewById and caches the result; later requests reuse
     * the cached view.
     */
    private inline fun <reified T : View> findCachedView(viewId: Int): T {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return cache.getOrPut(viewId) { findViewById<T>(viewId) } as T
    }

}
