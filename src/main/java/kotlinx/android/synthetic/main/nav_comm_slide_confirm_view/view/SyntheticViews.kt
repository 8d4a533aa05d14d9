/*
 * View extension properties for the slide confirm layout; each read runs findViewById on the
 * receiver and its descendants, which yields null when the id is absent there.
 */
package kotlinx.android.synthetic.main.nav_comm_slide_confirm_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mb.lib.nav.lib.common.R

val View.slide_confirm_icon get() = findViewById<ImageView>(R.id.slide_confirm_icon)
val View.slide_confirm_bg get() = findViewById<View>(R.id.slide_confirm_bg)
val View.slide_confirm_text get() = findViewById<TextView>(R.id.slide_confirm_text)
