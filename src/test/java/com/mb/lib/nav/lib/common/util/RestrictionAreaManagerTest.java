/*
 * Checks that RestrictionAreaManager keeps at most one rule selected across all areas.
 * setItems(items, area, rule) selects the given rule, and selectRule moves the selection and
 * clears the previous one. A rule index out of range leaves nothing selected. The getters return
 * the stored lists and objects themselves, and null for an area index out of range. This is a
 * plain JUnit test with no Android runtime.
 */
package com.mb.lib.nav.lib.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mb.lib.nav.lib.common.bean.restrict.PassButton;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionAreaItem;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class RestrictionAreaManagerTest {

    /**
     * Builds an area with the given rules and an empty pass button.
     */
    private static RestrictionAreaItem area(RestrictionRule... rules) {
        RestrictionAreaItem item = new RestrictionAreaItem();
        item.peccancyAreaList = Arrays.asList(rules);
        item.passButton = new PassButton();
        return item;
    }

    @Test
    public void oneRuleIsSelectedAcrossAllAreas() {
        RestrictionRule a0 = new RestrictionRule();
        RestrictionRule a1 = new RestrictionRule();
        RestrictionRule b0 = new RestrictionRule();
        List<RestrictionAreaItem> items = Arrays.asList(area(a0, a1), area(b0));

        // Area 0, rule 1 selects a1, and only a1.
        RestrictionAreaManager.setItems(items, 0, 1);
        assertTrue(a1.isSelected);
        assertFalse(a0.isSelected);

        // Area 1, rule 0 selects b0 and clears a1 in the other area.
        RestrictionAreaManager.selectRule(1, 0);
        assertTrue(b0.isSelected);
        assertFalse(a1.isSelected);

        // Area 0 has only two rules, so index 5 leaves every rule unselected.
        RestrictionAreaManager.setItems(items, 0, 5);
        assertFalse(a0.isSelected || a1.isSelected || b0.isSelected);
        assertSame(items.get(1).peccancyAreaList, RestrictionAreaManager.getRules(1));
        assertSame(items.get(0).passButton, RestrictionAreaManager.getPassButton(0));
        // There are only two areas, so index 2 gives null rather than throwing.
        assertNull(RestrictionAreaManager.getRules(2));
    }
}
