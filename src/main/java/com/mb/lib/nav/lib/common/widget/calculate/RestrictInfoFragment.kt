/*
 * Shows restriction areas as tabs over a pager, one child page per area, and reports a chosen rule
 * or a close tap to a host callback. Data arrives as a JSON string under the "extra_data"
 * argument: newInstance writes it, and initData parses it into RestrictInfoData and hands it to
 * setData. setData copies the areas, resolves which area and rule start selected, and pushes that
 * choice to RestrictionAreaManager. It then builds the adapter, links the TabLayout and moves to
 * the chosen page. The shouldSyncList flag keeps page changes from overwriting a preselected rule
 * until the user leaves the preselected area.
 */
package com.mb.lib.nav.lib.common.widget.calculate

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.mb.lib.nav.lib.base.util.ResUtils
import com.mb.lib.shortdistance.nav.util.json.JsonUtil2 as JsonUtils2
import com.mb.lib.nav.lib.common.R
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionAreaItem
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule
import com.mb.lib.nav.lib.common.util.RestrictionAreaManager
import com.solnorix.phantom.plugin.amap.base.track.EventTracker

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

import kotlinx.android.synthetic.main.nav_comm_calculate_frag_restriction_list.*

/**
 * 限行信息界面
 */
class RestrictInfoFragment : BaseCalculateFragment() {
    // Holds the areas the pager shows; the adapter reads this list live, so setData clears and
    // refills it in place rather than replacing it.
    private val areaItems: MutableList<RestrictionAreaItem> = mutableListOf()
    // When true, each page change republishes the areas to RestrictionAreaManager with rule index
    // 0; setData sets it false only while a preselected rule must be kept.
    private var shouldSyncList: Boolean = true
    // Start indexes resolved in setData; both reset to 0 on each call and feed
    // RestrictionAreaManager and the initial pager page.
    private var selectedAreaIndex: Int = 0
    private var selectedRuleIndex: Int = 0
    private var callback: RestrictInfoCallback? = null
    // Passed to every child page the adapter creates.
    private var pageFormName:String = "navigation_guihua";

    override fun getLayout(): Int = R.layout.nav_comm_calculate_frag_restriction_list
    override fun initView(savedInstanceState: Bundle?) {
        // Tab text styling is applied only through selection changes handled by
        // RestrictTabListener.
        restriction_area_tl.addOnTabSelectedListener(
            RestrictTabListener()
        )
        mb_restriction_close.setOnClickListener {
            callback?.onClose()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing argument, a non-string value, or JSON that Gson cannot parse all end in
        // setData with an empty RestrictInfoData, which setData ignores because its list is empty.
        val jsonStr = arguments?.get("extra_data") as? String
        jsonStr?.run {
            val parseData = try {
                Gson().fromJson(this, RestrictInfoData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (parseData != null) {
                setData(parseData)
                // Returning here means the empty fallback below runs only when parsing produced
                // nothing.
                return
            }
        }
        setData(RestrictInfoData())
    }

    override fun setData(data: Any?) {
        if (data is RestrictInfoData) {
            data.run {
                val list = itemList
                val selectedRule = selectedRule
                // A null or empty list leaves the current areas, indexes and views untouched.
                if (list.isNullOrEmpty()) {
                    return
                }

                areaItems.clear()
                areaItems.addAll(list)

                shouldSyncList = true
                selectedAreaIndex = 0
                selectedRuleIndex = 0

                if (selectedRule != null) {
                    // Turning sync off keeps the page change caused by setting currentItem below
                    // from resetting the rule index to 0.
                    shouldSyncList = false

                    // An unknown city gives -1, clamped to the first area; for example, cities [A,
                    // B, C] with city B give index 1.
                    selectedAreaIndex = areaItems.indexOfFirst { it.name.equals(selectedRule.city) }.coerceAtLeast(0)

                    val ruleList = areaItems[selectedAreaIndex].peccancyAreaList
                    // An unmatched referId, or an area without rules, falls back to the first rule.
                    var foundIndex = ruleList?.indexOfFirst { it.referId == selectedRule.referId } ?: 0
                    if (foundIndex == -1) {
                        foundIndex = 0
                    }
                    selectedRuleIndex = foundIndex
                }

                // Up to three areas fill the width in fixed mode; with four or more the tabs
                // scroll.
                if (areaItems.size <= 3) {
                    restriction_area_tl?.run {
                        tabMode = TabLayout.MODE_FIXED
                        tabGravity = TabLayout.GRAVITY_FILL
                    }
                } else {
                    restriction_area_tl?.run {
                        tabMode = TabLayout.MODE_SCROLLABLE
                    }
                }

                // Publishes the list and the resolved indexes, such as area 1 and rule 2, before
                // the adapter and tabs are set up.
                RestrictionAreaManager.setItems(list, selectedAreaIndex, selectedRuleIndex)

                // The adapter is installed only when the fragment is attached to an activity,
                // because childFragmentManager needs a host.
                if (context is FragmentActivity) {
                    restriction_area_vp?.adapter =
                        object : FragmentStatePagerAdapter(childFragmentManager) {
                            override fun getCount(): Int = if (areaItems.isEmpty()) 0 else
                                areaItems.size

                            // Pages are created from their position and pageFormName alone.
                            override fun getItem(position: Int): Fragment =
                                SubRestrictFragmentV2.create(position, pageFormName)

                            override fun getPageTitle(position: Int): CharSequence? {
                                val rules = areaItems[position].peccancyAreaList

                                val ruleSizeStr = if (rules.isNullOrEmpty()) 0 else rules.size

                                // The title is the area name plus its rule count; an area with
                                // three rules shows as name(3), and null or empty rules show (0).
                                return "${areaItems[position].name}" + "($ruleSizeStr)"
                            }

                            override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
                                // Pages are not restored from saved state
                            }
                        }
                }

                restriction_area_tl?.run {
                    // Rebuilds the tabs from the adapter's page titles.
                    setupWithViewPager(restriction_area_vp)
                }

                restriction_area_vp?.run {
                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(
                            position: Int, positionOffset: Float, positionOffsetPixels: Int,
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            EventTracker.trackEvent("navigation_xianxingquyu", "xianxing_xuanzechengshi")
                            // Without a preselected rule, every page change publishes the new area
                            // with rule 0. With one, a change onto the preselected area leaves the
                            // published selection as it is.
                            if (shouldSyncList) {
                                RestrictionAreaManager.setItems(areaItems, position, 0)
                            }
                            // Once a page other than the preselected area is shown, syncing
                            // resumes. For example, with area 2 preselected, swiping to 1
                            // publishes nothing but turns sync on, and returning to 2 then
                            // publishes rule 0.
                            if (selectedAreaIndex != position) {
                                shouldSyncList = true
                            }
                        }
                    })
                }
                val page = selectedAreaIndex
                // Bounds-checks the start page before moving the pager to it.
                if (page < 0 || page > areaItems.size - 1) {
                    return@run
                }

                restriction_area_vp?.currentItem =
                    selectedAreaIndex
            }
        }
    }

    override fun setCallback(calculateCallback: BaseCalculateFragment.CalculateCallback?) {
        // A callback that does not implement RestrictInfoCallback is stored as null, so onSelect
        // and onClose are then not delivered.
        this.callback = calculateCallback as? RestrictInfoCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Forwards a rule's referId to the host callback, if one is set.
    fun dispatchSelection(referId: Long) {
        callback?.onSelect(referId)

    }

    // @JvmOverloads lets Java callers pass zero, one or two arguments; the defaults are an empty
    // list and no preselected rule.
    data class RestrictInfoData @JvmOverloads constructor(
        var itemList: MutableList<RestrictionAreaItem>? = mutableListOf(),
        var selectedRule: RestrictionRule? = null,
    )

    interface RestrictInfoCallback : BaseCalculateFragment.CalculateCallback {
        fun onSelect(referId: Long)
        fun onClose()
    }


    // Callbacks not overridden here go to a no-op proxy
    class RestrictTabListener : TabLayout.OnTabSelectedListener by (Proxy.newProxyInstance(
        TabLayout.OnTabSelectedListener::class.java.classLoader,
        arrayOf(TabLayout.OnTabSelectedListener::class.java),
        NoOpInvocationHandler.INSTANCE
    ) as TabLayout.OnTabSelectedListener) {
        /**
         * Gives the selected tab the custom layout if it has none yet, copies the tab's own text
         * into its TextView, and shows it at 16sp bold in the highlight colour.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                if (customView == null) {
                    tab?.setCustomView(R.layout.nav_commm_item_restrict_tab)
                }
                val tabText = customView?.findViewById<TextView>(R.id.tab_text_tv)
                tabText?.run {
                    text = tab?.text
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    setTextColor(ResUtils.getColor(R.color.color_fa871e))
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
            }

        }

        /**
         * Mirrors onTabSelected with normal weight and the plain colour, so only the selected tab
         * stands out.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.run {
                if (customView == null) {
                    tab?.setCustomView(R.layout.nav_commm_item_restrict_tab)
                }
                val tabText = customView?.findViewById<TextView>(R.id.tab_text_tv)
                tabText?.run {
                    text = tab?.text
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    setTextColor(ResUtils.getColor(R.color.color_33))
                    setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                }
            }
        }


        private class NoOpInvocationHandler : InvocationHandler {
            /**
             * Returns Unit for any call, which fits only methods without a result, such as
             * onTabReselected.
             */
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any = Unit

            companion object {
                val INSTANCE = NoOpInvocationHandler()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataObj: Any?): RestrictInfoFragment {
            // Serializes dataObj with JsonUtils2 into the argument that initData later parses with
            // Gson, so both must agree on field names.
            return Bundle().let { args ->
                args.putString("extra_data", JsonUtils2.toJson(dataObj))
                // Loads the class through the context's class loader and calls its no-argument
                // constructor reflectively; the result is cast back below.
                val fragment = FragmentFactory.loadFragmentClass(
                    context.classLoader,
                    RestrictInfoFragment::class.java.name
                ).getConstructor().newInstance()
                // Gives the bundle the fragment's class loader, so later reads of the arguments
                // resolve classes through that loader.
                args.classLoader = fragment.javaClass.classLoader
                fragment.arguments = args
                fragment as RestrictInfoFragment
            }
        }
    }
}
