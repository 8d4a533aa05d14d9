/*
 * Shows a panel for a point picked on the map, with its reverse-geocoded address and the truck
 * route distance and driving time to it from a start location. newInstance serializes the input to
 * JSON under the "extra_data" argument, initData parses it back into SelPoiInfoData, and setData
 * fills the views. The close, set-pass and set-end buttons forward to a SelectPoiCallback
 * installed through setCallback. The two point buttons do nothing until setData has stored a
 * selected coordinate. The route result arrives through a callback and then either fills or hides
 * the distance and time row.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.nav.lib.base.util.ext.setVisibleOrInvisible
import com.mb.lib.nav.lib.base.util.ext.setVisible
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.util.NavHelper
import com.mb.lib.nav.lib.common.util.TimeFormatUtils
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil
import kotlinx.android.synthetic.main.nav_comm_calculate_frag_add_pass.*

class SelectPoiInfoFragment : BaseCalculateFragment() {
    private var callback: SelectPoiCallback? = null

    override fun getLayout(): Int {
        return R.layout.nav_comm_calculate_frag_add_pass
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing argument or a parse exception falls back to an empty SelPoiInfoData, which
        // setData ignores, so the views stay as laid out.
        val data = (arguments?.get("extra_data") as? String?)?.let {
            try {
                Gson().fromJson(it, SelPoiInfoData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: SelPoiInfoData()
        setData(data)
    }

    override fun initView(savedInstanceState: Bundle?) {
        start_end_close.setOnClickListener {
            callback?.onClose()
        }
        add_pass_set_pass.setOnClickListener {
            // The callback receives the address and coordinate stored by the last accepted setData
            // call.
            selectedLatLng?.let { latLng ->
                callback?.onSetPass(selectedAddress, latLng)
            }
        }
        add_pass_set_end.setOnClickListener {
            selectedLatLng?.let { latLng ->
                callback?.onSetEnd(selectedAddress, latLng)
            }
        }
    }

    private var selectedLatLng: MBLatLng? = null
    private var selectedAddress: String = ""

    override fun setCallback(callback: CalculateCallback?) {
        // A callback of any other CalculateCallback type sets the field to null, so every button
        // click is then dropped.
        this.callback = callback as? SelectPoiCallback
    }

    override fun setData(data: Any?) {
        if (data is SelPoiInfoData) {
            val location = data.location
            val selLatLng = data.selLatLng
            val regeocodeResult = data.regeocodeResult
            // Without both the selected point and its address the call returns early, and
            // selectedLatLng and selectedAddress keep their previous values.
            if (selLatLng == null || regeocodeResult == null) return
            selectedLatLng = selLatLng
            val endNameTv = start_end_name
            endNameTv?.setText(regeocodeResult.formatAddress)
            selectedAddress = regeocodeResult.formatAddress ?: ""

            // The stored vehicle's truck attributes are copied into a fresh MBVehicleInfo; if none
            // is stored for this key, an empty one is passed to the route calculation.
            val vehicle = VehicleConfig.getVehicleInfo("1")
            val vehicle1 = MBVehicleInfo().apply {
                if (vehicle != null) {
                    truckType = vehicle.truckType
                    carType = vehicle.carType
                    load = vehicle.load
                    plateNumber = vehicle.plateNumber
                    plateNumberType = vehicle.plateNumberType
                    totalWeight = vehicle.totalWeight
                    vehicleAxis = vehicle.vehicleAxis
                    vehicleLength = vehicle.vehicleLength
                    vehicleWidth = vehicle.vehicleWidth
                }
            }
            // Without a start location no distance can be computed, so the row is hidden exactly
            // as in onCalculationFailure.
            if (location != null) {
                (MapFacade.getMapUtil2("navigation_guihua") as IMapUtil).calculateRouteDistance(
                    vehicle1,
                    location, selLatLng, object : IMapUtil.CalculateDistanceCallback {
                        override fun onCalculationSuccess(distance: Float, timeTotal: Long) {
                            showDistanceAndTime(distance, timeTotal)
                        }

                        override fun onCalculationFailure() {
                            start_end_distance?.setVisible(false)
                            start_end_time?.setVisible(false)
                            start_end_divide?.setVisible(false)
                        }

                    })
            } else {
                start_end_distance?.setVisible(false)
                start_end_time?.setVisible(false)
                start_end_divide?.setVisible(false)
            }
        }
    }

    private fun showDistanceAndTime(distance: Float, timeTotal: Long) {
        // These views may have been hidden by setVisible(false) in an earlier setData call, so
        // they are shown again before the text is set.
        start_end_distance?.setVisibleOrInvisible(true)
        start_end_time?.setVisibleOrInvisible(true)
        start_end_divide?.setVisibleOrInvisible(true)
        // The distance is divided by 1000 before formatting, so 12345 is passed to formatDecimal
        // as 12.345 and gets the kilometre unit appended.
        start_end_distance?.text =
            NavHelper.formatDecimal((distance / 1000).toDouble()) + "公里"
        start_end_time?.text = TimeFormatUtils.formatDurationText(context, timeTotal)
    }

    // All parameters have defaults, which gives the no-argument constructor used as the fallback
    // in initData.
    data class SelPoiInfoData @JvmOverloads constructor(
        var location: MBLatLng? = null,
        var selLatLng: MBLatLng? = null,
        var regeocodeResult: MBRegeocodeAddress? = null
    )

    interface SelectPoiCallback : CalculateCallback {
        fun onClose()
        fun onSetPass(address: String, latLng: MBLatLng)
        fun onSetEnd(address: String, latLng: MBLatLng)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, data: Any?): SelectPoiInfoFragment {
            val args = Bundle()
            // Any object is serialized here, but initData always reads the JSON back as
            // SelPoiInfoData, so data without matching fields yields nulls and nothing is shown.
            args.putString("extra_data", JsonUtils2.toJson(data))
            val className = SelectPoiInfoFragment::class.java.name
            // instantiate through the fragment factory so the class is resolved with the context's class loader
            val fragment = FragmentFactory.loadFragmentClass(context.classLoader, className)
                .getConstructor().newInstance()
            // Bundle classes are then resolved with the same class loader that loaded the
            // fragment.
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment as SelectPoiInfoFragment
        }
    }
}
