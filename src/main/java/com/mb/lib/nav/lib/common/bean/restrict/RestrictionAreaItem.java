/*
 * Groups restriction rules under an area name with a pass button. convertToRestrictionRuleList
 * returns a new list of the non-null rules in their original order, which is empty when
 * peccancyAreaList is null or empty.
 */
package com.mb.lib.nav.lib.common.bean.restrict;

import com.solnorix.utils.collections.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestrictionAreaItem implements Serializable{
    public PassButton passButton;
    public String name;
    public List<RestrictionRule> peccancyAreaList;


    public List<RestrictionRule> convertToRestrictionRuleList() {
        List<RestrictionRule> areaRules = new ArrayList<>();
        if (CollectionUtils.isEmpty(peccancyAreaList)) {
            return areaRules;
        }
        for (RestrictionRule rule : peccancyAreaList) {
            // Null entries are dropped, so callers can use each rule without checking it.
            if (rule == null) {
                continue;
            }
            areaRules.add(rule);
        }
        return areaRules;
    }
}
