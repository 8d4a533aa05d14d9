/*
 * Receives each record update from TripRecorder and returns a combined record on request.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.trip;

import com.mb.lib.nav.lib.common.refactor.hcb.model.TripRecord;

public interface TripCallback {

    TripRecord getRecord();

    void setRecord(TripRecord record);
}
