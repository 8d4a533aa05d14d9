/*
 * Gives any Fragment typed properties for the tab strip, pager and close icon of the restriction
 * list layout, each resolved through SyntheticFragmentViews.find with an id from the common
 * module's R.
 */
package kotlinx.android.synthetic.main.nav_comm_calculate_frag_restriction_list

import androidx.fragment.app.Fragment
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mb.lib.nav.lib.common.R
import kotlinx.android.synthetic.main.SyntheticFragmentViews

val Fragment.restriction_area_tl get() = SyntheticFragmentViews.find<TabLayout>(this, R.id.restriction_area_tl)
val Fragment.restriction_area_vp get() = SyntheticFragmentViews.find<ViewPager>(this, R.id.restriction_area_vp)
val Fragment.mb_restriction_close get() = SyntheticFragmentViews.find<ImageView>(this, R.id.mb_restriction_close)
