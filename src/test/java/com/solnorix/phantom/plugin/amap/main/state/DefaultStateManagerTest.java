/*
 * Checks the stack kept by the DefaultStateManager singleton. A detail state pushed onto another
 * detail replaces it, and the listener hears the removal, while an INITIAL push stacks on top.
 */
package com.solnorix.phantom.plugin.amap.main.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultStateManagerTest {

    @Test
    public void detailStatesReplaceEachOtherAboveTheMainBase() {
        StateManager states = DefaultStateManager.getInstance();
        // The instance is shared, so entries left by other tests are cleared first.
        states.clear();
        List<String> seen = new ArrayList<>();
        states.setListener(new StateListener() {
            @Override
            public void onStatePushed(StateEntry entry) {
                seen.add("+" + entry.child);
            }

            @Override
            public void onStatePopped(StateEntry entry) {
                seen.add("-" + entry.child);
            }
        });

        states.push(new StateEntry("MAIN", "INITIAL"));
        states.push(new StateEntry("MAIN", "BOTTOM_POI_DETAIL", "a"));
        states.push(new StateEntry("MAIN", "BOTTOM_RESTRICTION", "b"));
        states.push(new StateEntry("MAIN", "INITIAL"));
        // BOTTOM_RESTRICTION removed BOTTOM_POI_DETAIL, so the stack now reads INITIAL,
        // BOTTOM_RESTRICTION, INITIAL, and the pops below return these from the top.
        assertEquals("[+INITIAL, +BOTTOM_POI_DETAIL, -BOTTOM_POI_DETAIL, +BOTTOM_RESTRICTION, +INITIAL]", seen.toString());
        assertEquals("INITIAL", states.pop().child);
        assertEquals("BOTTOM_RESTRICTION", states.pop().child);
        assertEquals("INITIAL", states.pop().child);
        assertNull(states.peek());

        states.push(new StateEntry("ROUTE", "PLAN"));
        // Once PLAN is popped and the stack is empty, pop still returns an INITIAL entry, although
        // peek above gave null.
        assertEquals("PLAN", states.pop().child);
        assertEquals("INITIAL", states.pop().child);
        // The listener is cleared because the singleton outlives this test.
        states.setListener(null);
    }
}
