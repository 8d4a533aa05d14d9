/*
 * Checks three POI detail views against one PoiDetailsBean, hosted in a plain Activity whose
 * application is set as AppContext before any view is built. A Listener records every callback as
 * a string in calls, so the last assertion checks both which callbacks fired and in what order.
 * The top view formats the distance and builds the tags, the phone view places a call, and the
 * bottom view asks for the next page.
 */
package com.mb.lib.nav.biz.poi.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.mb.lib.nav.biz.R;
import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.bean.PoiDetailsBean;
import com.mb.lib.nav.lib.common.listener.PoiDetailListener;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiDetailViewsTest {
    /**
     * The Listener appends here; JUnit creates a new test instance per method, so the list starts
     * empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void detailLayerShowsThePointAndPassesOnCallsAndPaging() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        PoiDetailsBean bean = new PoiDetailsBean();
        bean.name = "林达物流园";
        bean.address = "";
        bean.typeDesc = "物流园区";
        // The phone view shows the first number but the click calls the second, as the final list
        // records "call 13800000000".
        bean.tels = Arrays.asList("12345", "13800000000");
        AbsPoi<Object> poi = new AbsPoi<>();
        // 5432 is shown as "5.43km", which is the distance divided by 1000 and given to two
        // decimals.
        poi.distance = 5432f;

        PoiDetailTopView top = new PoiDetailTopView(activity);
        top.bindPoi(poi, bean);
        assertEquals("距您5.43km | 林达物流园", ((TextView) top.findViewById(R.id.tv_poi_detail_sub_title)).getText().toString());
        // bindPoi fills bizTags from typeDesc, and the tag container gets one child view per tag.
        assertEquals(Collections.singletonList("物流园区"), bean.bizTags);
        assertEquals(1, ((PoiDetailTagView) top.findViewById(R.id.view_tags_container)).getChildCount());

        Listener listener = new Listener();
        POIDetailPhoneView phone = new POIDetailPhoneView(activity);
        phone.setListener(listener);
        phone.setPoiDetailsBean(bean);
        assertEquals("12345", ((TextView) phone.findViewById(R.id.tv_poi_detail_phone)).getText().toString());
        phone.findViewById(R.id.iv_call_phone).performClick();

        PoiDetailBottomLoadView more = new PoiDetailBottomLoadView(activity);
        more.setListener(listener);
        // After updateLoadState(1, 2), the first click asks for page 3 and switches the title to
        // loading, while the second click asks for nothing, since calls holds only one page entry.
        more.updateLoadState(1, 2);
        more.performClick();
        assertEquals("加载中...", ((TextView) more.findViewById(R.id.title)).getText().toString());
        // a page is asked for only while more can be loaded
        more.performClick();
        assertEquals(Arrays.asList("call 13800000000", "page 3"), calls);
    }

    /**
     * Each callback is recorded as a short string, so one list equality checks the kind, the
     * argument and the order of every call.
     */
    private class Listener implements PoiDetailListener {
        @Override public void onCallPhoneClick(String phoneNum) { calls.add("call " + phoneNum); }
        @Override public void onConfigClick(NearlyConfigEntity data) { calls.add("config"); }
        @Override public void onLoadNextPage(int pageNum) { calls.add("page " + pageNum); }
        @Override public void onTopDragViewClick() { calls.add("drag"); }
        @Override public void onClose() { calls.add("close"); }
    }
}
