/*
 * Tests that NavFuncBtnView reads its start state and both labels from XML attributes, and that a
 * click flips the state and the label and reports the new state through a Kotlin listener. It also
 * checks that the label colour follows the theme mode.
 */
package com.mb.lib.nav.lib.common.widget.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.solnorix.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NavFuncBtnViewTest {
    @Test
    public void readsItsAttributesAndTogglesOnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplication());
        // buildAttributeSet hands the view the attributes as an inflated layout would.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nav_func_selected, "false")
                .addAttribute(R.attr.nav_func_text_select, "路况开")
                .addAttribute(R.attr.nav_func_text_unselect, "路况关")
                .build();
        NavFuncBtnView view = new NavFuncBtnView(activity, attrs);
        TextView text = view.findViewById(R.id.tv_func);
        assertFalse(view.isSelected());
        assertEquals("路况关", text.getText().toString());

        List<Boolean> states = new ArrayList<>();
        view.setClickListener((btn, selected) -> {
            states.add(selected);
            // The listener is a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        view.performClick();
        assertTrue(view.isSelected());
        assertEquals("路况开", text.getText().toString());
        // The listener gets the state after the toggle, true, once.
        assertEquals(List.of(true), states);

        // Mode 3 gives the cccccc label colour and mode 1 the 333333 one.
        view.setThemeMode(3);
        assertEquals(activity.getColor(R.color.text_cccccc), text.getCurrentTextColor());
        view.setThemeMode(1);
        assertEquals(activity.getColor(R.color.text_333333), text.getCurrentTextColor());
    }
}
