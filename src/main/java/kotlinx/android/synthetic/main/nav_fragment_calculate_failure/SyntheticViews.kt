/*
 * Fragment properties for the hint and retry text of the route failure layout, resolved with the
 * biz module's R ids; FragSwitcherTest reads the same tv_hint and tv_retry ids directly.
 */
package kotlinx.android.synthetic.main.nav_fragment_calculate_failure

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mb.lib.nav.biz.R
import kotlinx.android.synthetic.main.SyntheticFragmentViews

val Fragment.tv_hint get() = SyntheticFragmentViews.find<TextView>(this, R.id.tv_hint)
val Fragment.tv_retry get() = SyntheticFragmentViews.find<TextView>(this, R.id.tv_retry)
