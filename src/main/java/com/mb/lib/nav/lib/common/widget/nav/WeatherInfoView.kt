/*
 * A bottom panel showing a city name, a weather summary and a forecast grid. `setData` fills all
 * three from a single response content. The close button only calls `closeCallback`, which the
 * owner sets to hide the panel.
 */
package com.mb.lib.nav.lib.common.widget.nav

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.api.rsp.calculate.WeatherInfoByCityIdContent
import com.mb.lib.nav.lib.common.api.rsp.calculate.getDisplayText
import kotlinx.android.synthetic.main.nav_comm_weather_info_bottom.view.*

class WeatherInfoView : LinearLayout {

    // No-op by default.
    var closeCallback: () -> Unit = { }

    // First created when the constructor attaches it to the list.
    val adapter: WeatherInfoAdapter by lazy {
        WeatherInfoAdapter(R.layout.nav_comm_item_weather_info)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.nav_comm_weather_info_bottom, this)
        // Forecast items are laid out four per row.
        recycler_weather_info.layoutManager = GridLayoutManager(context,4)
        recycler_weather_info.adapter = adapter
        btn_close.setOnClickListener {
            closeCallback()
        }
    }

    fun setData(content: WeatherInfoByCityIdContent) {
        // Safe calls skip a view the inflated layout doesn't provide.
        this.tv_city?.text = content.adressName
        this.tv_weather?.text = content.getDisplayText()
        // Replaces the forecast items with this content's list.
        adapter.setList(content.castsList)
    }
}
