/*
 * Grid of nearby-config entries in four columns. setConfigs hides the view for a null or empty
 * list. Otherwise it loads the list into a single adapter, installs the item click handler and
 * attaches a grid layout manager and that adapter to the RecyclerView. Clicks read listenerRef at
 * click time, so setListener may run before or after setConfigs.
 */
package com.mb.lib.nav.biz.poi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.poi.adapter.NearlyConfigAdapter
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity
import com.mb.lib.nav.lib.common.listener.PoiDetailListener
import com.solnorix.phantom.plugin.amap.base.track.EventTracker
import com.solnorix.utils.collections.CollectionUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.ref.WeakReference

class PoiDetailNearlyConfigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One adapter instance is reused across every setConfigs call and simply receives the new
     * list.
     */
    private val adapter = NearlyConfigAdapter()
    private var listenerRef: WeakReference<PoiDetailListener>? = null

    init {
        AppMethodBeat.i(514223)
        LayoutInflater.from(context)
            .inflate(R.layout.nav_poi_detail_view_nearly_config, this, true)

        AppMethodBeat.o(514223)
    }

    fun setListener(clickListener: PoiDetailListener) {
        AppMethodBeat.i(514221)
        listenerRef = WeakReference(clickListener)
        AppMethodBeat.o(514221)
    }

    fun setConfigs(list: List<NearlyConfigEntity>?) {
        AppMethodBeat.i(514222)
        // Hiding returns early, so the adapter keeps whatever list it last held.
        if(CollectionUtils.isEmpty(list)) {
            visibility = View.GONE
            AppMethodBeat.o(514222)
            return
        }
        visibility = View.VISIBLE
        adapter.setList(list)
        // Each call installs a new click listener in place of the previous one.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                AppMethodBeat.i(514188)
                val item = adapter.getItem(position)
                // getItem yields an untyped item here, so anything that is not a
                // NearlyConfigEntity is ignored.
                if(item !is NearlyConfigEntity) {
                    AppMethodBeat.o(514188)
                    return
                }
                listenerRef?.get()?.onConfigClick(item)
                // The tracking event fires even when the weak listener has been collected and no
                // callback ran.
                EventTracker.trackEvent("navigation_shouye", "POIDetail_POIEntrance")
                AppMethodBeat.o(514188)
            }
        })
        // The layout manager and adapter are reassigned on every non-empty call, which makes the
        // RecyclerView lay out again with 4 columns.
        findViewById<RecyclerView>(R.id.recyclerView).run {
            val manager = GridLayoutManager(this@PoiDetailNearlyConfigView.context, 4)
            layoutManager = manager
            this.adapter = this@PoiDetailNearlyConfigView.adapter
        }
        AppMethodBeat.o(514222)
    }
}
