/*
 * Wraps the list of page names so it is never null.
 */
package com.lorvonix.lib.commonbusiness.ymmbase;

import java.util.Collections;
import java.util.List;

/**
 * The pages that led to an activity: their class names, oldest first.
 */
public class ReferData {
    final List<String> referPages;

    public ReferData(List<String> referPages) {
        // Null becomes an empty list, so readers never see null. A given list is kept as the same
        // reference.
        this.referPages = referPages == null ? Collections.<String>emptyList() : referPages;
    }
}
