/*
 * Shows a pass-way point's name and, when a start location is known, the driving distance and time
 * from that location to the point. newInstance stores the input as JSON in the arguments, and
 * initData parses it back into StartEndInfoData and hands it to setData. setData fills in the name
 * and asks the map utility for a route, whose callback either shows the formatted result or hides
 * the route views. The close button forwards to the StartEndCloseCallback last set through
 * setCallback.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.nav.lib.base.util.ext.setVisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.util.NavHelper
import com.mb.lib.nav.lib.common.util.TimeFormatUtils
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil
import kotlinx.android.synthetic.main.nav_comm_calculate_frag_start_end.*

/**
 * 计算页面-起点、终点控件
 */
class StartEndFragment : BaseCalculateFragment() {

    // setCallback keeps only callbacks of this type and drops any other CalculateCallback.
    interface StartEndCloseCallback : CalculateCallback {
        fun closeCallback()
    }

    // Both fields default to null, so a parse with missing keys or the empty fallback gives a
    // value that setData ignores.
    data class StartEndInfoData @JvmOverloads constructor(
        var location: MBLatLng? = null,
        var passPoint: PassWayPoint? = null
    )

    private var callback: StartEndCloseCallback? = null

    companion object {
        /**
         * The data travels as a JSON string, so it must serialize into the shape of
         * StartEndInfoData for initData to recover it.
         */
        @JvmStatic
        fun newInstance(context: Context, data: Any?): StartEndFragment {
            val args = Bundle()
            args.putString("extra_data", JsonUtils2.toJson(data))
            val fragment = FragmentFactory.loadFragmentClass(
                context.classLoader,
                StartEndFragment::class.java.name
            ).getConstructor().newInstance()
            // Bundle unparceling then uses the loader that loaded the fragment class.
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment as StartEndFragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.nav_comm_calculate_frag_start_end
    }

    override fun initView(savedInstanceState: Bundle?) {
        start_end_close.setOnClickListener {
            callback?.closeCallback()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing argument, a non-string value or a parse exception all end in an empty
        // StartEndInfoData.
        val jsonStr = arguments?.get("extra_data") as? String
        val data = jsonStr?.let {
            try {
                Gson().fromJson(jsonStr, StartEndInfoData::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        } ?: StartEndInfoData()
        setData(data)
    }

    override fun setCallback(callback: CalculateCallback?) {
        // The callback is read only when the close button is clicked, so it may be set before or
        // after the view is created.
        this.callback = callback as? StartEndCloseCallback
    }

    override fun setData(data: Any?) {
        if (data !is StartEndInfoData) {
            return
        }
        val passWayPoint = data.passPoint
        val location = data.location
        // Without a pass point nothing is updated, and the name and route views keep whatever they
        // showed before.
        if (passWayPoint == null) {
            return
        }

        start_end_name?.text = passWayPoint.name

        //获取车辆信息
        val vehicleInfo = VehicleConfig.getVehicleInfo("1")
        // When no vehicle info is configured, these fields are left unset.
        val info = MBVehicleInfo()
        vehicleInfo?.let {
            info.truckType = it.truckType
            info.carType = it.carType
            info.load = it.load
            info.plateNumber = it.plateNumber
            info.plateNumberType = it.plateNumberType
            info.totalWeight = it.totalWeight
            info.vehicleAxis = it.vehicleAxis
            info.vehicleLength = it.vehicleLength
            info.vehicleWidth = it.vehicleWidth
        }

        location?.let {
            // Both coordinates must be strictly positive, so a (0.0, 0.0) location counts as
            // absent and the route views are hidden.
            if (it.latitude > 0.0 && it.longitude > 0.0) {
                (MapFacade.getMapUtil2("navigation_guihua") as IMapUtil).calculateRouteDistance(
                    info,
                    location,
                    passWayPoint.latLng,
                    object :
                        IMapUtil.CalculateDistanceCallback {
                        override fun onCalculationSuccess(distance: Float, second: Long) {
                            showRouteResult(distance, second)
                        }

                        override fun onCalculationFailure() {
                            setRouteVisible(false)
                        }

                    })
            } else {
                setRouteVisible(false)
            }
        } ?: setRouteVisible(false)
    }

    private fun setRouteVisible(visible: Boolean) {
        start_end_distance?.let {
            it.setVisible(visible)
        }
        start_end_divide?.let {
            it.setVisible(visible)
        }
        start_end_time?.let {
            it.setVisible(visible)
        }
    }

    private fun showRouteResult(distance: Float, second: Long) {
        start_end_distance?.let {
            // Converts metres to kilometres before formatting, so 12345 becomes 12.345, which goes
            // to formatDecimal and then gets the kilometre suffix.
            it.text = NavHelper.formatDecimal((distance / 1000).toDouble()) + "公里"
        }
        start_end_time?.let {
            it.text = TimeFormatUtils.formatDurationText(context, second)
        }
        setRouteVisible(true)
    }
}
