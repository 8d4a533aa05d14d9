/*
 * Collects the TripRecords passed to setRecord, updating equal entries in place or appending new
 * ones. getRecord merges them into one summary record. The summary runs from the earliest record's
 * start to the last record's end, sums mileage, and derives speed per hour over that span.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.trip;

import com.google.gson.Gson;
import com.mb.lib.nav.lib.common.refactor.hcb.model.TripRecord;
import com.solnorix.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TripAggregator implements TripCallback {
    private List<TripRecord> records;
    private long createdTime;

    public TripAggregator() {
        records = new ArrayList<>();
        createdTime = System.currentTimeMillis();
    }

    @Override
    public TripRecord getRecord() {

        TripRecord totalForm = new TripRecord();
        //按照起始时间排序
        Collections.sort(records, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareRecords((TripRecord) o1, (TripRecord) o2);
            }

            public int compareRecords(TripRecord x1, TripRecord x2) {
                return (int) (x1.startTime - x2.startTime);
            }
        });

        // With no records the summary spans construction time to now, and the loop below adds
        // nothing.
        if (records.size() == 0) {
            totalForm.startTime = createdTime;
            totalForm.endTime = System.currentTimeMillis();
        }

        // The total is an int, so each running sum is truncated to a whole number.
        int sumMilage = 0;
        for (int i = 0; i < records.size(); i++) {
            TripRecord record = records.get(i);
            if (i == 0) {
                totalForm.startTime = record.startTime;
                totalForm.startLat = record.startLat;
                totalForm.startLng = record.startLng;
            }

            if (i == (records.size() - 1)) {
                totalForm.endTime = record.endTime;
                totalForm.endLat = record.endLat;
                totalForm.endLng = record.endLng;
            }
            sumMilage += record.mileage;

            totalForm.mileage = (int) sumMilage;
            // The speed left is from the last pass with a positive span, normally the final one
            // once endTime comes from the last record. For example, 15000 over 3,600,000 ms gives
            // 15000 per hour.
            if (totalForm.endTime - totalForm.startTime > 0) {
                totalForm.speed = totalForm.mileage / (((double) (totalForm.endTime - totalForm.startTime)) / (1000 * 60 * 60));//速度
            }
        }
        LogUtil.i("myamap-NavDataManager", "getTotalForm " + new Gson().toJson(totalForm));
        return totalForm;
    }

    @Override
    public void setRecord(TripRecord record) {
        //noinspection ConstantConditions
        boolean find = false;
        for (TripRecord entry : records) {
            if (entry == null) {
                continue;
            }
            // Matching uses TripRecord.equals. Every equal entry gets all listed fields except
            // isCache, and nothing is appended if any matched.
            if (entry.equals(record)) {
                find = true;
                entry.speed = record.speed;
                entry.endTime = record.endTime;
                entry.endLat = record.endLat;
                entry.endLng = record.endLng;
                entry.mileage = record.mileage;
                entry.extra = record.extra;
                entry.startLat = record.startLat;
                entry.startLng = record.startLng;
                entry.startTime = record.startTime;
                entry.sid = record.sid;
                entry.tid = record.tid;
                entry.trid = record.trid;
                entry.tencentSid = record.tencentSid;
                entry.terminalName = record.terminalName;
            }
        }

        if (!find) {
            LogUtil.i("myamap-NavDataManager", "update add size = " + records.size() + "  " + new Gson().toJson(record));
            records.add(record);
        }
    }
}
