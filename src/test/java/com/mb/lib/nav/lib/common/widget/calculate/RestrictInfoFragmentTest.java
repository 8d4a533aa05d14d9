/*
 * Tests that RestrictInfoFragment, given restriction areas and one wanted rule, builds one tab per
 * area and opens the tab and list row of that rule. It also checks that rule picks and closing
 * reach RestrictInfoCallback. Each test installs HostStandIn, builds a Robolectric
 * FragmentActivity and sets AppContext before the fragment is created. It then attaches the
 * fragment with commitNow and drains the main looper, so the pager's page fragments exist before
 * any view is read. The helpers rule and area build the beans, and shown bundles the setup for
 * tests that need no callback.
 */
package com.mb.lib.nav.lib.common.widget.calculate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionAreaItem;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.solnorix.host.HostStandIn;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestrictInfoFragmentTest {
    /**
     * Time, summary and desc are the same for every rule, so rules differ only in city, referId
     * and title, and the tests tell them apart by referId and title.
     */
    private static RestrictionRule rule(String city, long referId, String title) {
        RestrictionRule rule = new RestrictionRule();
        rule.city = city;
        rule.referId = referId;
        rule.title = title;
        rule.time = "7:00-20:00";
        rule.summary = "五环内";
        rule.desc = "货车限行";
        return rule;
    }

    /**
     * The varargs are copied into a mutable ArrayList; with no rules, as in area("天津"), the list
     * is empty and the tab reads "天津(0)".
     */
    private static RestrictionAreaItem area(String name, RestrictionRule... rules) {
        RestrictionAreaItem item = new RestrictionAreaItem();
        item.name = name;
        item.peccancyAreaList = new ArrayList<>(Arrays.asList(rules));
        return item;
    }

    @Test
    public void opensOnTheAreaAndRuleGivenAndReportsTheRuleShown() {
        HostStandIn.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        // The wanted rule is the second rule of the second area, so both the tab and the list row
        // expected are index 1.
        RestrictionRule wanted = rule("天津", 22, "天津外环限行");
        List<RestrictionAreaItem> areas = new ArrayList<>(Arrays.asList(
                area("北京", rule("北京", 11, "北京五环限行")),
                area("天津", rule("天津", 21, "天津中环限行"), wanted)));
        RestrictInfoFragment fragment = RestrictInfoFragment.newInstance(activity,
                new RestrictInfoFragment.RestrictInfoData(areas, wanted));
        List<Long> selected = new ArrayList<>();
        // onSelect records the referId and onClose records -1, so the last entry of the list tells
        // which callback fired last.
        fragment.setCallback(new RestrictInfoFragment.RestrictInfoCallback() {
            @Override
            public void onSelect(long referId) {
                selected.add(referId);
            }

            @Override
            public void onClose() {
                selected.add(-1L);
            }
        });
        // commitNow attaches the fragment at once; the idle that follows runs the work posted to
        // the main looper, such as building the pager's pages.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = fragment.requireView().findViewById(R.id.restriction_area_tl);
        assertEquals(2, tabs.getTabCount());
        // A tab's text is the area name followed by its rule count in brackets: 天津 holds two
        // rules, so it reads "天津(2)".
        assertEquals("天津(2)", tabs.getTabAt(1).getText().toString());
        ViewPager pager = fragment.requireView().findViewById(R.id.restriction_area_vp);
        assertEquals(1, pager.getCurrentItem());
        // Opening on the wanted rule already reports its referId 22 through onSelect, before any
        // click.
        assertEquals(Long.valueOf(22), selected.get(selected.size() - 1));

        // The pager keeps page fragments besides the current one, so the one whose user-visible
        // hint is true is picked to reach the list actually on screen.
        RecyclerView list = fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getUserVisibleHint()).findFirst().get()
                .requireView().findViewById(R.id.restriction_area_list_rv);
        // Row 1 is the wanted rule, the second of 天津's two rules.
        assertEquals("天津外环限行", ((TextView) list.getChildAt(1).findViewById(R.id.restriction_title_tv)).getText().toString());
        // Clicking row 0 selects the first 天津 rule, so referId 21 is reported.
        list.getChildAt(0).findViewById(R.id.restriction_item_ll).performClick();
        assertEquals(Long.valueOf(21), selected.get(selected.size() - 1));

        fragment.requireView().findViewById(R.id.mb_restriction_close).performClick();
        assertEquals(Long.valueOf(-1), selected.get(selected.size() - 1));
    }

    @Test
    public void aRuleOfACityWithoutAnAreaOpensOnTheFirstArea() {
        // The wanted city 上海 matches no area name, so both the tab and the pager are expected to
        // stay on position 0.
        RestrictInfoFragment fragment = shown(rule("上海", 31, "上海外环限行"),
                area("北京", rule("北京", 11, "北京五环限行")),
                area("天津", rule("天津", 21, "天津中环限行")));

        TabLayout tabs = fragment.requireView().findViewById(R.id.restriction_area_tl);
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        ViewPager pager = fragment.requireView().findViewById(R.id.restriction_area_vp);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aRuleOfAnAreaWithoutRulesStillShowsTheAreas() {
        // The wanted rule's city has an area with no rules at all; the fragment must still build
        // both tabs and open on that area, even though the rule is in no list.
        RestrictInfoFragment fragment = shown(rule("天津", 21, "天津中环限行"),
                area("北京", rule("北京", 11, "北京五环限行")),
                area("天津"));

        TabLayout tabs = fragment.requireView().findViewById(R.id.restriction_area_tl);
        assertEquals(2, tabs.getTabCount());
        assertEquals("天津(0)", tabs.getTabAt(1).getText().toString());
        ViewPager pager = fragment.requireView().findViewById(R.id.restriction_area_vp);
        assertEquals(1, pager.getCurrentItem());
    }

    /** The fragment, on the page, for the areas given, opened on the wanted rule. */
    private static RestrictInfoFragment shown(RestrictionRule wanted, RestrictionAreaItem... areas) {
        HostStandIn.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        RestrictInfoFragment fragment = RestrictInfoFragment.newInstance(activity,
                new RestrictInfoFragment.RestrictInfoData(new ArrayList<>(Arrays.asList(areas)), wanted));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
