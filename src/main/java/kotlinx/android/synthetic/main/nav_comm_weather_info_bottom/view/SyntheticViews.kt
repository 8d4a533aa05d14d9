/*
 * Finds the list, close icon, city text and weather text of the bottom weather layout under a
 * receiving View; the lookup is repeated on every access, never cached.
 */
package kotlinx.android.synthetic.main.nav_comm_weather_info_bottom.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mb.lib.nav.lib.common.R

val View.recycler_weather_info get() = findViewById<RecyclerView>(R.id.recycler_weather_info)
val View.btn_close get() = findViewById<ImageView>(R.id.btn_close)
val View.tv_city get() = findViewById<TextView>(R.id.tv_city)
val View.tv_weather get() = findViewById<TextView>(R.id.tv_weather)
