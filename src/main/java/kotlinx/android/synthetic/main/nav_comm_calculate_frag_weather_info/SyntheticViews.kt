/*
 * A single Fragment property that looks up the WeatherInfoView of the weather info layout through
 * SyntheticFragmentViews.find on each read.
 */
package kotlinx.android.synthetic.main.nav_comm_calculate_frag_weather_info

import androidx.fragment.app.Fragment
import com.mb.lib.nav.lib.common.widget.nav.WeatherInfoView
import com.mb.lib.nav.lib.common.R
import kotlinx.android.synthetic.main.SyntheticFragmentViews

val Fragment.weather_info_view get() = SyntheticFragmentViews.find<WeatherInfoView>(this, R.id.weather_info_view)
