/*
 * Maps the views of the route calculation sheet onto Fragment properties, each resolved on read
 * through SyntheticFragmentViews.find against the biz module's R. The sheet pairs a ScrollLayout
 * with a content LinearLayout that holds the RouteDetailView, a drag view, a divider and a gas
 * station block made of a title and a RecyclerView. CalculateRouteFragmentTest reaches the same
 * title and list ids directly to check the station count text and to click its rows.
 */
package kotlinx.android.synthetic.main.nav_fragment_calculate_route

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mb.lib.nav.biz.R
import com.mb.lib.nav.biz.calculate.widget.RouteDetailView
import com.yinglan.scrolllayout.ScrollLayout
import kotlinx.android.synthetic.main.SyntheticFragmentViews

val Fragment.calculate_route_top_empty get() = SyntheticFragmentViews.find<View>(this, R.id.calculate_route_top_empty)
/**
 * ScrollLayout comes from the imported scrolllayout library, not from the platform or AndroidX.
 */
val Fragment.calculate_route_scroll_layout get() = SyntheticFragmentViews.find<ScrollLayout>(this, R.id.calculate_route_scroll_layout)
val Fragment.calculate_route_content_layout get() = SyntheticFragmentViews.find<LinearLayout>(this, R.id.calculate_route_content_layout)
val Fragment.calculate_route_detail_container get() = SyntheticFragmentViews.find<LinearLayout>(this, R.id.calculate_route_detail_container)
val Fragment.calculate_route_detail_view get() = SyntheticFragmentViews.find<RouteDetailView>(this, R.id.calculate_route_detail_view)
val Fragment.calculate_route_divide_view get() = SyntheticFragmentViews.find<View>(this, R.id.calculate_route_divide_view)
val Fragment.calculate_route_drag_view get() = SyntheticFragmentViews.find<View>(this, R.id.calculate_route_drag_view)
val Fragment.calculate_route_gas_list_layout get() = SyntheticFragmentViews.find<LinearLayout>(this, R.id.calculate_route_gas_list_layout)
val Fragment.calculate_route_gas_list_title get() = SyntheticFragmentViews.find<TextView>(this, R.id.calculate_route_gas_list_title)
val Fragment.calculate_route_gas_list_rv get() = SyntheticFragmentViews.find<RecyclerView>(this, R.id.calculate_route_gas_list_rv)
val Fragment.calculate_route_placeholder get() = SyntheticFragmentViews.find<View>(this, R.id.calculate_route_placeholder)
