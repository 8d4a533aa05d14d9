/*
 * Tests that MapHomeFuncView lists the default function items minus those hidden by type. A click
 * is expected to toggle an item's selection only when the click handler returns true, and the
 * handler is called for every click, refused or not.
 */
package com.mb.lib.nav.lib.common.widget.map.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.R;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapHomeFuncViewTest {
    /**
     * The list is measured and laid out by hand at 200 by 2000 px so its rows exist as children;
     * this is repeated before every click so the rows read reflect the last change.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 2000);
        return list;
    }

    @Test
    public void showsVisibleItemsAndTogglesTheOptionItemWhenTheHandlerAgrees() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        MapHomeFuncView view = new MapHomeFuncView(activity);
        activity.setContentView(view);
        List<Integer> clicked = new ArrayList<>();
        view.setOnFuncItemClick(item -> {
            clicked.add(item.getType());
            // Returning false refuses the toggle; here only type 3 is refused.
            return item.getType() != 3;
        });
        view.setItems(FuncViewItemFactory.createDefaultItems());
        // Type 5 is hidden, after which the list is expected to hold four rows.
        view.setVisibleByType(5, false);
        RecyclerView list = view.findViewById(R.id.fun_view_recyclerview);
        layOut(list);

        assertEquals(4, list.getChildCount());
        // Row 1 is 路况, the item the clicks on child 1 report as type 2.
        assertEquals("路况", ((TextView) list.getChildAt(1).findViewById(R.id.fun_view_text)).getText().toString());

        layOut(list).getChildAt(1).performClick();
        assertTrue(view.isSelectedByType(2));
        layOut(list).getChildAt(1).performClick();
        assertFalse(view.isSelectedByType(2));
        // the handler refuses type 3, so it keeps its selection
        layOut(list).getChildAt(2).performClick();
        assertTrue(view.isSelectedByType(3));
        // Every click reaches the handler, the refused one included, in the order 2, 2, 3.
        assertEquals(List.of(2, 2, 3), clicked);
    }
}
