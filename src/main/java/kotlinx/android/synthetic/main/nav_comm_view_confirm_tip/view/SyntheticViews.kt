/*
 * Looks up the tip TextView of the confirm tip layout under any receiving View.
 */
package kotlinx.android.synthetic.main.nav_comm_view_confirm_tip.view

import android.view.View
import android.widget.TextView
import com.mb.lib.nav.lib.common.R

val View.tip_info get() = findViewById<TextView>(R.id.tip_info)
