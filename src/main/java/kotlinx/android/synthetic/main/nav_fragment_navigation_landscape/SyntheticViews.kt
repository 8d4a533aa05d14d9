/*
 * Binds the landscape navigation layout to Fragment properties: the turn image, the content
 * ConstraintLayout, the left road panel, the lane strip, the speed view, a progress container, six
 * function buttons and the bottom bar. Ids come from the biz module's R even where the view class
 * lives in the common or short-distance module.
 */
package kotlinx.android.synthetic.main.nav_fragment_navigation_landscape

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.lib.common.refactor.hcb.nav.view.NaviRoadLandscapeView
import com.mb.lib.nav.lib.common.widget.nav.NavFuncBtnView
import com.mb.lib.nav.lib.common.widget.nav.landscape.NavLandscapeBottomView
import com.mb.lib.nav.lib.common.widget.nav.portrait.NavPortraitSpeedView
import com.mb.lib.shortdistance.nav.view.DriveWayLinear
import kotlinx.android.synthetic.main.SyntheticFragmentViews

/**
 * The same name is declared on a View receiver for the short road layout, so which of the two
 * applies depends on the receiver it is called on.
 */
val Fragment.ll_top_road_navi_image get() = SyntheticFragmentViews.find<ImageView>(this, R.id.ll_top_road_navi_image)
val Fragment.ll_content_view get() = SyntheticFragmentViews.find<ConstraintLayout>(this, R.id.ll_content_view)
val Fragment.ll_left_navi_view get() = SyntheticFragmentViews.find<NaviRoadLandscapeView>(this, R.id.ll_left_navi_view)
val Fragment.dl_driveway get() = SyntheticFragmentViews.find<DriveWayLinear>(this, R.id.dl_driveway)
val Fragment.view_speed get() = SyntheticFragmentViews.find<NavPortraitSpeedView>(this, R.id.view_speed)
val Fragment.group_progress_container get() = SyntheticFragmentViews.find<FrameLayout>(this, R.id.group_progress_container)
/**
 * The six buttons share the NavFuncBtnView type and differ only by id, so a wrong id still
 * compiles and returns a view of the right type but the wrong button.
 */
val Fragment.btn_traffic get() = SyntheticFragmentViews.find<NavFuncBtnView>(this, R.id.btn_traffic)
val Fragment.btn_voice get() = SyntheticFragmentViews.find<NavFuncBtnView>(this, R.id.btn_voice)
val Fragment.btn_refresh get() = SyntheticFragmentViews.find<NavFuncBtnView>(this, R.id.btn_refresh)
val Fragment.btn_display_overview get() = SyntheticFragmentViews.find<NavFuncBtnView>(this, R.id.btn_display_overview)
val Fragment.btn_parallel_road get() = SyntheticFragmentViews.find<NavFuncBtnView>(this, R.id.btn_parallel_road)
val Fragment.btn_elevated_road get() = SyntheticFragmentViews.find<NavFuncBtnView>(this, R.id.btn_elevated_road)
val Fragment.view_bottom get() = SyntheticFragmentViews.find<NavLandscapeBottomView>(this, R.id.view_bottom)
