/*
 * Shows a panel for one pass-through waypoint with its name, route distance and travel time, and
 * lets the user close the panel or delete that waypoint. newInstance serializes the caller's data
 * to JSON in the arguments, and initData parses it back into PassInfoData and hands it to setData.
 * setData stores the waypoint, builds vehicle parameters and asks the map utility for a route from
 * the current location to the waypoint. The async result is written into the distance and time
 * views. Button clicks are forwarded to the listener set through setCallback.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.PassWayPoint
import com.mb.lib.nav.lib.common.config.VehicleConfig
import com.mb.lib.nav.lib.common.manager.MapFacade
import com.mb.lib.nav.lib.common.util.NavHelper
import com.mb.lib.nav.lib.common.util.TimeFormatUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBVehicleInfo
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeAddress
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapUtil

class DeletePassFragment : BaseCalculateFragment() {
    /**
     * Stays null when the callback passed to setCallback does not implement OnDeletePassListener,
     * so both buttons then do nothing.
     */
    private var listener: OnDeletePassListener? = null
    /**
     * Set only by a setData call that has both a location and a waypoint; until then the delete
     * button does nothing.
     */
    private var passWayPoint: PassWayPoint? = null

    override fun getLayout(): Int {
        return R.layout.nav_comm_calculate_frag_delete_way_point
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppMethodBeat.i(515788)
        requireView().findViewById<ImageView>(R.id.delete_close)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppMethodBeat.i(516075)
                    listener?.onCloseClick()
                    AppMethodBeat.o(516075)
                }

            })
        requireView().findViewById<TextView>(R.id.delete_pass_point)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppMethodBeat.i(515194)
                    // Both checks are needed because the listener takes a non-null MBLatLng.
                    if (passWayPoint != null && passWayPoint!!.latLng != null) {
                        if (listener != null) listener!!.onDeletePassPoint(passWayPoint!!.latLng)
                    }
                    AppMethodBeat.o(515194)
                }
            })
        AppMethodBeat.o(515788)
    }

    override fun initData(savedInstanceState: Bundle?) {
        AppMethodBeat.i(515789)
        // Written by newInstance; a missing or non-string value gives null here.
        val jsonData = arguments?.get("extra_data") as? String
        val data = if (jsonData != null) try {
            Gson().fromJson(
                jsonData,
                PassInfoData::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } else null
        if (data != null) {
            setData(data)
        } else {
            // A parse failure or missing argument lands here; the empty PassInfoData has a null
            // location, so setData returns without touching the views.
            setData(PassInfoData())
        }
        AppMethodBeat.o(515789)
    }

    override fun setCallback(callback: CalculateCallback?) {
        // A safe cast, so a wrong callback type clears the listener instead of throwing.
        listener = callback as? OnDeletePassListener
    }

    override fun setData(data: Any?) {
        AppMethodBeat.i(515790)
        if (data is PassInfoData) {
            val startPoint = data.location
            val endPoint = data.passWayPoint
            // Either endpoint missing means no route can be asked for, so the views and stored
            // waypoint stay unchanged.
            if (startPoint == null) {
                AppMethodBeat.o(515790)
                return
            } else if (endPoint == null) {
                AppMethodBeat.o(515790)
                return
            }
            val name = view?.findViewById<TextView>(R.id.delete_name)
            name?.text = endPoint.name
            passWayPoint = endPoint
            // When no vehicle info comes back, the route is requested with a default
            // MBVehicleInfo.
            val info = VehicleConfig.getVehicleInfo("1")
            val vehicleInfo = MBVehicleInfo()
            if (info != null) {
                vehicleInfo.truckType = info.truckType
                vehicleInfo.carType = info.carType
                vehicleInfo.load = info.load
                vehicleInfo.plateNumber = info.plateNumber
                vehicleInfo.plateNumberType = info.plateNumberType
                vehicleInfo.totalWeight = info.totalWeight
                vehicleInfo.vehicleAxis = info.vehicleAxis
                vehicleInfo.vehicleLength = info.vehicleLength
                vehicleInfo.vehicleWidth = info.vehicleWidth
            }
            val mapUtil = MapFacade.getMapUtil2("navigation_guihua") as IMapUtil
            mapUtil.calculateRouteDistance(
                vehicleInfo,
                startPoint,
                endPoint.latLng,
                object : IMapUtil.CalculateDistanceCallback {
                    // Runs later, so the fragment's view may already be gone; showDistanceAndTime
                    // copes through its null-safe view lookups.
                    override fun onCalculationSuccess(distance: Float, time: Long) {
                        AppMethodBeat.i(516774)
                        showDistanceAndTime(distance, time)
                        AppMethodBeat.o(516774)
                    }

                    override fun onCalculationFailure() {

                    }
                })
        }
        AppMethodBeat.o(515790)
    }

    private fun showDistanceAndTime(distance: Float, time: Long) {
        AppMethodBeat.i(515791)
        val distanceTv = view?.findViewById<TextView>(R.id.delete_distance)
        // Distance arrives in metres and is shown in kilometres, e.g. 12345 becomes 12.345 before
        // formatDecimal and the kilometre suffix.
        distanceTv?.text = "${NavHelper.formatDecimal((distance / 1000).toDouble())}公里"
        val timeTv = view?.findViewById<TextView>(R.id.delete_time)
        val strTime: String = TimeFormatUtils.formatDurationText(context, time)
        timeTv?.text = strTime
        AppMethodBeat.o(515791)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(515796)
        super.onDestroyView()
        AppMethodBeat.o(515796)
    }

    interface OnDeletePassListener : CalculateCallback {
        fun onCloseClick()
        fun onDeletePassPoint(latLng: MBLatLng)
    }

    /**
     * Fields are nullable with defaults so that Gson and the no-argument constructor can build it
     * from partial JSON.
     */
    data class PassInfoData(
        var location: MBLatLng? = null,
        var passWayPoint: PassWayPoint? = null,
        var mbRegeocodeAddress: MBRegeocodeAddress? = null
    )

    companion object {
        @JvmStatic
        fun newInstance(
            context: Context,
            data: Any?
        ): DeletePassFragment {
            AppMethodBeat.i(516194)
            val args = Bundle()
            var jsonData: String? = null
            // The value is stored as a JSON string under the same key that initData reads.
            jsonData = JsonUtils2.toJson(data)
            args.putString("extra_data", jsonData)
            // The fragment class is loaded through the context's class loader and then built with
            // its no-argument constructor.
            val clazz = FragmentFactory.loadFragmentClass(
                context.classLoader, DeletePassFragment::class.java.name)
            val instance = clazz.getConstructor().newInstance() as Fragment
            // Gives the bundle the class loader that loaded the fragment, so its contents are
            // unpacked with the same loader.
            args.classLoader = instance.javaClass.classLoader
            instance.setArguments(args)
            AppMethodBeat.o(516194)
            return instance as DeletePassFragment
        }
    }
}
