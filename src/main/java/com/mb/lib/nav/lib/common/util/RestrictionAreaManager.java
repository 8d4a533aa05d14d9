/*
 * Keeps restriction-area items and tracks which rule is selected across them. Instance methods
 * hold a per-object list of area items. The static methods work on one shared copy in sAreaItems:
 * setItems loads it and selects a rule, selectRule moves the selection, and getRules and
 * getPassButton read per-area data by index. Selection is the isSelected flag on RestrictionRule
 * objects, which are shared with the caller's list, so flags changed here are visible to whoever
 * holds the items.
 */
package com.mb.lib.nav.lib.common.util;

import com.mb.lib.nav.lib.common.bean.restrict.PassButton;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionAreaItem;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestrictionAreaManager {

    private Map<Integer, List<RestrictionAreaItem>> groupedItems = new HashMap<>();

    private List<RestrictionAreaItem> pendingItems = new ArrayList<>();

    private List<RestrictionAreaItem> areaItems = new ArrayList<>();

    /**
     * Shared by all instances and by the static methods; clear() does not touch it, so it keeps
     * its contents until the next setItems call.
     */
    private static List<RestrictionAreaItem> sAreaItems = new ArrayList<>();

    /**
     * Copies the references into the existing list, so later changes to the caller's list do not
     * affect areaItems, but the items themselves are shared.
     */
    public void setAreaItems(List<RestrictionAreaItem> items) {
        areaItems.clear();
        areaItems.addAll(items);
    }

    /**
     * Stops after the first selected rule it finds, so at most one flag is cleared per call.
     * Because groupedItems is a HashMap, which rule counts as first depends on map iteration
     * order, not insertion order.
     */
    public void clearFirstSelectedRule() {
        for (Map.Entry<Integer, List<RestrictionAreaItem>> entry : groupedItems.entrySet()) {
            Integer key = entry.getKey();
            if (key == null) {
                continue;
            }
            List<RestrictionAreaItem> items = groupedItems.get(key);
            if (CollectionUtils.isEmpty(items)) {
                continue;
            }
            for (RestrictionAreaItem item : items) {
                if (item == null) {
                    continue;
                }
                if (CollectionUtils.isEmpty(item.peccancyAreaList)) {
                    continue;
                }
                for (RestrictionRule rule : item.peccancyAreaList) {
                    if (rule == null) {
                        continue;
                    }
                    if (rule.isSelected) {
                        rule.isSelected = false;
                        return;
                    }
                }
            }
        }
    }

    public List<RestrictionAreaItem> getAreaItems() {
        return areaItems;
    }

    /**
     * Does nothing unless setItems has filled sAreaItems and area is a valid index. Rules in every
     * other area are deselected first, then those in the target area, so afterwards at most the
     * chosen rule is selected.
     */
    public static void selectRule(int area, int rule) {
        if (CollectionUtils.isEmpty(sAreaItems)) {
            return;
        }
        if (area < 0 || area >= sAreaItems.size()) {
            return;
        }
        final int size = sAreaItems.size();
        for (int i = 0; i <= size - 1; i++) {
            if (i == area) {
                continue;
            }
            RestrictionAreaItem item = sAreaItems.get(i);
            if (item == null) {
                continue;
            }
            if (CollectionUtils.isEmpty(item.peccancyAreaList)) {
                continue;
            }
            for (RestrictionRule r : item.peccancyAreaList) {
                if (r == null) {
                    continue;
                }
                if (r.isSelected) {
                    r.isSelected = false;
                }
            }
        }

        RestrictionAreaItem item = sAreaItems.get(area);
        if (item == null || CollectionUtils.isEmpty(item.peccancyAreaList)) {
            return;
        }

        for (RestrictionRule r : item.peccancyAreaList) {
            if (r == null) {
                continue;
            }
            if (r.isSelected) {
                r.isSelected = false;
            }
        }

        if (item.peccancyAreaList.get(rule) != null) {
            item.peccancyAreaList.get(rule).isSelected = true;
        }
    }

    /**
     * A null or empty list, an out-of-range area or a negative rule returns early and leaves the
     * previous shared state untouched.
     */
    public static void setItems(List<RestrictionAreaItem> items, int area, int rule) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (area < 0 || area >= items.size()) {
            return;
        }
        if (rule < 0) {
            return;
        }

        sAreaItems.clear();
        sAreaItems.addAll(items);

        final int size = sAreaItems.size();
        for (int i = 0; i <= size - 1; i++) {
            RestrictionAreaItem item = sAreaItems.get(i);
            if (item == null) {
                continue;
            }
            if (CollectionUtils.isEmpty(item.peccancyAreaList)) {
                continue;
            }
            for (RestrictionRule r : item.peccancyAreaList) {
                if (r == null) {
                    continue;
                }
                if (r.isSelected) {
                    r.isSelected = false;
                }
            }
        }

        // A rule index at or beyond the area's rule count is ignored after the reset, leaving
        // nothing selected; for example, area 0 with three rules and rule 3 ends with every flag
        // false.
        if (sAreaItems.get(area) != null
                && !CollectionUtils.isEmpty(sAreaItems.get(area).peccancyAreaList)
                && rule < sAreaItems.get(area).peccancyAreaList.size()) {
            if (sAreaItems.get(area).peccancyAreaList.get(rule) != null) {
                sAreaItems.get(area).peccancyAreaList.get(rule).isSelected = true;
            }
        }
    }

    /**
     * Returns the live rule list of the area, not a copy, or null when the index is out of range,
     * the item is null or its list is empty.
     */
    public static List<RestrictionRule> getRules(int area) {
        List<RestrictionRule> list = null;
        if (area >= 0 && area < sAreaItems.size()) {
            if (sAreaItems.get(area) != null) {
                if (!CollectionUtils.isEmpty(sAreaItems.get(area).peccancyAreaList)) {
                    list = sAreaItems.get(area).peccancyAreaList;
                }
            }
        }
        return list;
    }

    public static PassButton getPassButton(int area) {
        PassButton btn = null;
        if (area >= 0 && area < sAreaItems.size()) {
            if (sAreaItems.get(area) != null) {
                btn = sAreaItems.get(area).passButton;
            }
        }
        return btn;
    }

    public void clear() {
        groupedItems.clear();
        areaItems.clear();
        pendingItems.clear();
    }
}
