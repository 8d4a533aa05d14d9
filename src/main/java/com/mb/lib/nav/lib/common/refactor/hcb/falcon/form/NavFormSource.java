/*
 * Contract for a store of trip records: merge-or-add updates, list access and one summary record.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.form;

import com.mb.lib.nav.lib.common.refactor.hcb.model.NavRecord;

import java.util.List;

public interface NavFormSource {
    void update(NavRecord navRecord);
    List<NavRecord> getRecords();
    NavRecord aggregate();
}
