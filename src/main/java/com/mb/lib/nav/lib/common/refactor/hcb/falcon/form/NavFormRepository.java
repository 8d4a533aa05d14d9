/*
 * Keeps in memory the NavRecords of one trip form. update merges a record into each equal entry by
 * copying its fields, or appends it when none matches. aggregate sorts the list by start time and
 * folds it into one summary record. getRecords returns the stored list itself.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.form;

import com.google.gson.Gson;
import com.mb.lib.nav.lib.common.refactor.hcb.model.NavRecord;
import com.solnorix.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NavFormRepository implements NavFormSource {

    private List<NavRecord> records;

    private long createdTime;

    public NavFormRepository() {
        records = new ArrayList<>();
        createdTime = System.currentTimeMillis();
    }

    @Override
    public NavRecord aggregate() {
        NavRecord aggregateRecord = new NavRecord();
        // Sorting reorders the stored list in place, so getRecords afterwards sees it in
        // start-time order.
        Collections.sort(records, new Comparator<NavRecord>() {
            @Override
            public int compare(NavRecord o1, NavRecord o2) {
                return compareByStartTime(o1, o2);
            }

            public int compareByStartTime(NavRecord o1, NavRecord o2) {
                return (int) (o1.startTime - o2.startTime);
            }
        });
        // With no records, the summary spans from this repository's creation to now and keeps zero
        // mileage and speed.
        if (records.size() == 0) {
            aggregateRecord.startTime = createdTime;
            aggregateRecord.endTime = System.currentTimeMillis();
        }
        int totalMileage = 0;
        for (int i = 0; i < records.size(); i++) {
            NavRecord record = records.get(i);
            // The first record, which is the earliest after sorting, gives the start point; the
            // last gives the end.
            if (i == 0) {
                aggregateRecord.startTime = record.startTime;
                aggregateRecord.startLat = record.startLat;
                aggregateRecord.startLng = record.startLng;
            }
            if (i == records.size() - 1) {
                aggregateRecord.endTime = record.endTime;
                aggregateRecord.endLat = record.endLat;
                aggregateRecord.endLng = record.endLng;
            }
            totalMileage += record.mileage;
            aggregateRecord.mileage = totalMileage;
            // Speed is recomputed on each pass, but only the final value matters: summed mileage
            // per hour from first start to last end, so 30 over 2 hours gives 15. A span that is
            // not positive leaves speed at 0.
            if (aggregateRecord.endTime - aggregateRecord.startTime > 0) {
                aggregateRecord.speed = aggregateRecord.mileage / ((aggregateRecord.endTime - aggregateRecord.startTime) / (60 * 60 * 1000d));
            }
        }
        LogUtil.log("myamap-NavDataManager","getTotalForm " + new Gson().toJson(aggregateRecord));
        return aggregateRecord;
    }

    @Override
    public List<NavRecord> getRecords() {
        LogUtil.log("myamap-NavDataManager","queryNavForm " + new Gson().toJson(records));
        return records;
    }

    @Override
    public void update(NavRecord record) {
        // Matching uses NavRecord.equals; null entries are skipped, and every equal entry gets the
        // copied fields.
        boolean has = false;
        for (NavRecord persistRecord : records) {
            if (persistRecord == null) {
                continue;
            }
            if (persistRecord.equals(record)) {
                has = true;
                persistRecord.speed = record.speed;
                persistRecord.endTime = record.endTime;
                persistRecord.endLat = record.endLat;
                persistRecord.endLng = record.endLng;
                persistRecord.mileage = record.mileage;
                persistRecord.extra = record.extra;
                persistRecord.startLat = record.startLat;
                persistRecord.startLng = record.startLng;
                persistRecord.startTime = record.startTime;
                persistRecord.sid = record.sid;
                persistRecord.tid = record.tid;
                persistRecord.trid = record.trid;
            }
        }
        // An unmatched record is appended as the same object, so later changes made through that
        // reference show in the list.
        if (!has) {
            LogUtil.log("myamap-NavDataManager","update add size = " + records.size() + "  " + new Gson().toJson(record));
            records.add(record);
        }
    }

}
