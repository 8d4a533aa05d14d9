/*
 * Container layout that hosts a traffic progress bar supplied by the map service.
 * setupTrafficProgressView fetches the bar, clears this layout and adds the bar's view.
 * getTrafficProgressView then hands the bar to callers.
 */
package com.mb.lib.shortdistance.nav.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mb.lib.shortdistance.nav.util.Logger
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapService
import com.solnorix.phantom.plugin.amap.service.interfaces.ITrafficProgressBar

class NavTrafficProgressView @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet?,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * Null until setup has run, so the getter returns null before then.
     */
    private var trafficProgressBar: ITrafficProgressBar? = null

    /**
     * 初始化trafficProgressBar
     */
    internal fun setupTrafficProgressView(
        mapService: IMapService,
        mbBizModel: MBBizModel
    ) {
        Logger.log("initTrafficProgressView")
        trafficProgressBar = mapService.getTrafficProgressView(context, mbBizModel)
        removeAllViews()
        (trafficProgressBar?.view?.parent as? ViewGroup)?.removeView(trafficProgressBar?.view)
        trafficProgressBar?.view
        addView(trafficProgressBar?.view)
    }


    fun getTrafficProgressView(): ITrafficProgressBar? {
        return trafficProgressBar
    }

}
