/*
 * Shows a horizontal list of candidate navigation routes and reports the user's choices to its
 * host. The routes arrive as a JSON string in the fragment arguments and are parsed into
 * MBAMapNaviPath objects for RouteAdapter. Item taps and the exit button are forwarded to the two
 * callback properties that the host assigns.
 */
package com.mb.lib.shortdistance.nav.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.R
import com.mb.lib.shortdistance.nav.base.BaseNavFragment
import com.mb.lib.shortdistance.nav.ui.route.RouteAdapter
import com.mb.lib.shortdistance.nav.ui.route.SpaceItemDecoration
import com.mb.lib.shortdistance.nav.util.json.ParameterizedTypeImpl
import com.mb.lib.shortdistance.util.DensityUtil2
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPath
import java.lang.reflect.Type

class MultipleRouteFragment : BaseNavFragment() {
    companion object {
        private const val KEY_DATA = "extra_data"
    }

    private val routeAdapter by lazy { RouteAdapter() }

    /**
     * Gets the tapped item's index from RouteAdapter. Because the default is empty, taps are
     * ignored until the host assigns a handler.
     */
    var routeSelectListener: (Int) -> Unit = {}

    var exitListener: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.short_nav_fragment_multiple_route
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recycle_route).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recycle_route).adapter = routeAdapter
        // The dp values are converted to pixels here, so the decoration gets 10, 10 and 0.5 dp
        // scaled to the device density.
        requireView().findViewById<RecyclerView>(R.id.recycle_route).addItemDecoration(
            SpaceItemDecoration(
                requireContext(),
                DensityUtil2.dpToPxFloat(10f),
                DensityUtil2.dpToPxFloat(10f),
                DensityUtil2.dpToPxFloat(0.5f),
                DensityUtil2.getColor(context, R.color.short_nav_comm_navi_0154FE),
            ),
        )

        routeAdapter.setOnItemClickListener(object : RouteAdapter.OnItemClickListener {
            override fun onItemClick(index: Int) {
                routeSelectListener.invoke(index)
            }
        })
        requireView().findViewById<TextView>(R.id.btn_exit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                exitListener.invoke()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        var data: List<MBAMapNaviPath>? = null
        try {
            // A missing argument, or a value that is not a String, gives null and leaves data
            // null.
            val json = arguments?.get(KEY_DATA) as? String
            json?.let {
                val gson = Gson()

                // Generic arguments are erased at runtime, so List<MBAMapNaviPath> is spelled out
                // as a parameterized Type. Gson then builds MBAMapNaviPath elements rather than
                // generic maps.
                val type: Type = ParameterizedTypeImpl(List::class.java, arrayOf<Type>(
                    MBAMapNaviPath::class.java,
                ))
                data = gson.fromJson(it, type)
            }
        } catch (e: Exception) {
            // Malformed JSON is only logged. In that case data stays null and is still passed to
            // the adapter below.
            e.printStackTrace()
        }
        routeAdapter.setList(data)
        routeAdapter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
