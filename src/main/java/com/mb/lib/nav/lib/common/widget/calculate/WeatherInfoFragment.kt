/*
 * Shows weather details from a WeatherInfoByCityIdContent inside weather_info_view. newInstance
 * stores the input as JSON in the arguments. initData parses it back into WeatherInfoData and
 * passes it to setData, which hands the content to the view. A close action inside the view
 * reaches the WeatherInfoCloseCallback last set through setCallback.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.google.gson.Gson
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherInfoByCityIdContent
import kotlinx.android.synthetic.main.nav_comm_calculate_frag_weather_info.*

class WeatherInfoFragment : BaseCalculateFragment() {

    interface WeatherInfoCloseCallback : CalculateCallback {
        fun closeCallback()
    }

    data class WeatherInfoData(
        var info: WeatherInfoByCityIdContent? = null
    )

    private var callback: WeatherInfoCloseCallback? = null

    companion object {
        /**
         * The input must serialize into the shape of WeatherInfoData, with its content under
         * "info", or initData ends up with an empty value.
         */
        @JvmStatic
        fun newInstance(context: Context, data: Any?): WeatherInfoFragment {
            val args = Bundle()
            args.putString("extra_data", JsonUtils2.toJson(data))
            val fragment = FragmentFactory.loadFragmentClass(
                context.classLoader,
                WeatherInfoFragment::class.java.name
            ).getConstructor().newInstance()
            args.classLoader = fragment.javaClass.classLoader
            fragment.arguments = args
            return fragment as WeatherInfoFragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.nav_comm_calculate_frag_weather_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The view's own close action is routed to the fragment callback, which stays null unless
        // setCallback received a WeatherInfoCloseCallback.
        weather_info_view.closeCallback = {
            callback?.closeCallback()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing, non-string or unparseable arguments fall back to an empty WeatherInfoData,
        // which setData ignores.
        val jsonStr = arguments?.get("extra_data") as? String
        val data = jsonStr?.let {
            try {
                Gson().fromJson(jsonStr, WeatherInfoData::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        } ?: WeatherInfoData()
        setData(data)
    }

    override fun setCallback(callback: CalculateCallback?) {
        this.callback = callback as? WeatherInfoCloseCallback
    }

    override fun setData(data: Any?) {
        if (data !is WeatherInfoData) {
            return
        }
        val info = data.info
        if (info == null) {
            return
        }

        weather_info_view?.setData(info)
    }
}
