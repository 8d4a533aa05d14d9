/*
 * Fragment extension properties for one layout's ids, each calling SyntheticFragmentViews.find
 * again on every access with the view type named here. While the fragment has no view they all
 * return null. Property and id names match, so renaming an id means changing both.
 */
package kotlinx.android.synthetic.main.nav_comm_calculate_frag_add_pass

import android.view.View
import androidx.fragment.app.Fragment
import android.widget.ImageView
import android.widget.TextView
import com.mb.lib.nav.lib.common.R
import kotlinx.android.synthetic.main.SyntheticFragmentViews

val Fragment.start_end_close get() = SyntheticFragmentViews.find<ImageView>(this, R.id.start_end_close)
val Fragment.start_end_name get() = SyntheticFragmentViews.find<TextView>(this, R.id.start_end_name)
val Fragment.start_end_distance get() = SyntheticFragmentViews.find<TextView>(this, R.id.start_end_distance)
val Fragment.start_end_divide get() = SyntheticFragmentViews.find<View>(this, R.id.start_end_divide)
val Fragment.start_end_time get() = SyntheticFragmentViews.find<TextView>(this, R.id.start_end_time)
val Fragment.add_pass_set_pass get() = SyntheticFragmentViews.find<TextView>(this, R.id.add_pass_set_pass)
val Fragment.add_pass_set_end get() = SyntheticFragmentViews.find<TextView>(this, R.id.add_pass_set_end)
