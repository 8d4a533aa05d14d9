/*
 * Shows one forbidden-manoeuvre restriction in a detail panel and reports taps on its close icon
 * to a callback. newInstance turns any data into JSON and stores it under the "extra_data"
 * argument. initData parses that JSON back into ForbidInfoData with Gson and hands it to setData,
 * which fills the type label and icon, road, time and car-type views. setData writes through the
 * nullable view, so a call made before the view exists changes nothing.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.ForbiddenModel
import com.tencent.matrix.trace.core.AppMethodBeat

class ForbidDetailFragment : BaseCalculateFragment() {
    /**
     * Set only when the supplied callback is a ForbidDetailCallback; while it is null, close taps
     * do nothing.
     */
    private var callback: ForbidDetailCallback? = null

    override fun getLayout(): Int {
        return R.layout.nav_comm_calculate_frag_forbidden_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppMethodBeat.i(516009);
        // requireView throws when no view exists, so this has to run after the layout is created.
        requireView().findViewById<ImageView>(R.id.forbidden_close).setOnClickListener {
            AppMethodBeat.i(515041);
            callback?.closeCallback()
            AppMethodBeat.o(515041);
        }
        AppMethodBeat.o(516009);
    }

    override fun initData(savedInstanceState: Bundle?) {
        AppMethodBeat.i(516010);
        // A missing argument or a non-string value yields null and takes the empty-data path
        // below.
        val data = arguments?.get("extra_data") as? String
        val result: ForbidInfoData? = if (data != null) {
            try {
                Gson().fromJson(data, ForbidInfoData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        if (result != null) {
            setData(result)
        } else {
            // An empty ForbidInfoData has a null forbiddenModel, so setData returns early and the
            // layout keeps its existing content.
            setData(ForbidInfoData())
        }
        AppMethodBeat.o(516010);
    }

    override fun setCallback(callback: BaseCalculateFragment.CalculateCallback?) {
        // A callback of any other CalculateCallback type is stored as null rather than throwing.
        this.callback = callback as? ForbidDetailCallback
    }

    /**
     * Any input that is not a ForbidInfoData is ignored.
     */
    override fun setData(data: Any?) {
        AppMethodBeat.i(516011);
        if (data is ForbidInfoData) {
            val forbiddenData = data.forbiddenModel
            if (forbiddenData == null) {
                // The trace exit is recorded before the early return so that each i call still has
                // a matching o.
                AppMethodBeat.o(516011);
                return
            }
            // Types 0 to 4 each set a fixed label and icon; any other value leaves the previous
            // label and icon in place.
            when (forbiddenData.forbiddenType) {
                0 -> {
                    view?.findViewById<TextView>(R.id.forbidden_root_type_tv)?.text = "禁止左转"
                    view?.findViewById<ImageView>(R.id.forbidden_root_type_icon)?.setImageResource(R.drawable.mb_nav_forbidden_left_small)
                }
                1 -> {
                    view?.findViewById<TextView>(R.id.forbidden_root_type_tv)?.text = "禁止右转"
                    view?.findViewById<ImageView>(R.id.forbidden_root_type_icon)?.setImageResource(R.drawable.mb_nav_forbidden_right_small)
                }
                2 -> {
                    view?.findViewById<TextView>(R.id.forbidden_root_type_tv)?.text = "禁止左掉头"
                    view?.findViewById<ImageView>(R.id.forbidden_root_type_icon)?.setImageResource(R.drawable.mb_nav_forbidden_lback_small)
                }
                3 -> {
                    view?.findViewById<TextView>(R.id.forbidden_root_type_tv)?.text = "禁止右掉头"
                    view?.findViewById<ImageView>(R.id.forbidden_root_type_icon)?.setImageResource(R.drawable.mb_nav_forbidden_rback_small)
                }
                4 -> {
                    view?.findViewById<TextView>(R.id.forbidden_root_type_tv)?.text = "禁止直行"
                    view?.findViewById<ImageView>(R.id.forbidden_root_type_icon)?.setImageResource(R.drawable.mb_nav_forbidden_straight_small)
                }
            }
            val road = forbiddenData.roadName

            // Hides the road view when the name is null or empty, and the next line writes an
            // empty string so no stale name remains.
            view?.findViewById<TextView>(R.id.forbidden_road)?.setVisibleOrInvisible(!(road.isNullOrEmpty()))
            view?.findViewById<TextView>(R.id.forbidden_road)?.text = if (road.isNullOrEmpty()) "" else road
            // Time and car type each fill a format string resource whose only argument is the
            // model field.
            view?.findViewById<TextView>(R.id.forbidden_time_tv)?.text = ResUtils.getFormattedString(
                R.string.nav_comm_forbidden_road_time, arrayOf(forbiddenData.forbiddenTime)
            )
            view?.findViewById<TextView>(R.id.forbidden_cartype_tv)?.text = ResUtils.getFormattedString(
                R.string.nav_comm_forbidden_car_type, arrayOf(forbiddenData.carTypeDesc)
            )
        }
        AppMethodBeat.o(516011);
    }

    override fun onDestroyView() {
        AppMethodBeat.i(516015);
        super.onDestroyView()
        AppMethodBeat.o(516015);
    }

    companion object {

        @JvmStatic
        fun newInstance(context: Context, data: Any?): ForbidDetailFragment {
            AppMethodBeat.i(516067);
            val bundle = Bundle()
            // The data must serialise to the shape Gson reads as ForbidInfoData, for example an
            // object with a forbiddenModel field, or initData falls back to empty data.
            bundle.putString("extra_data", JsonUtils2.toJson(data))
            val name = ForbidDetailFragment::class.java.name
            // Builds the fragment through its public no-argument constructor, so that constructor
            // has to stay.
            val fragmentClass = FragmentFactory.loadFragmentClass(context.classLoader, name)
            val fragment = fragmentClass.getConstructor().newInstance()
            bundle.classLoader = fragment.javaClass.classLoader
            fragment.arguments = bundle
            AppMethodBeat.o(516067);
            return fragment as ForbidDetailFragment
        }
    }

    /**
     * Every field has a default, so an empty instance can be built when parsing fails.
     */
    data class ForbidInfoData(
        var forbiddenModel: ForbiddenModel? = null
    )

    /**
     * Extends CalculateCallback so an implementation can be passed in through setCallback.
     */
    interface ForbidDetailCallback : BaseCalculateFragment.CalculateCallback {
        fun closeCallback();
    }
}
