/*
 * Keeps a set of NavRecord in the nav store as one JSON string under group "falcon" and key
 * "records". Every call reads or rewrites the whole set. NavRecord equality uses trid only, so the
 * set holds at most one record per track. The methods synchronize on the single instance, so the
 * read-modify-write in update is not interleaved with another call of this class.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.falcon.falcon;

import com.google.gson.reflect.TypeToken;
import com.mb.lib.nav.lib.base.storage.NavStorage;
import com.mb.lib.nav.lib.common.refactor.hcb.model.NavRecord;
import com.solnorix.json.JsonHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * The trip records not yet reported, kept in the nav store so that a trip cut short is reported
 * at the next navigation.
 */
public class FalconRecordStore {
    private static final String GROUP = "falcon";
    private static final String KEY = "records";

    private static final FalconRecordStore INSTANCE = new FalconRecordStore();

    public static FalconRecordStore getInstance() {
        return INSTANCE;
    }

    /** A copy of the kept records. */
    public synchronized Set<NavRecord> getRecords() {
        String json = NavStorage.getOrDefault(GROUP, KEY, "");
        // Each call parses the stored string anew, so the returned set is the caller's own. A null
        // parse result becomes an empty set.
        Set<NavRecord> records = JsonHelper.getInstance().fromJson(json, new TypeToken<HashSet<NavRecord>>() {
        }.getType());
        return records == null ? new HashSet<>() : records;
    }

    public synchronized void setRecords(Set<NavRecord> records) {
        NavStorage.putString(GROUP, KEY, JsonHelper.getInstance().toJson(records == null ? new HashSet<>() : records));
    }

    public synchronized void add(NavRecord record) {
        update(record);
    }

    /** Keeps the record in place of the one with the same track id. */
    public synchronized void update(NavRecord record) {
        Set<NavRecord> records = getRecords();
        // Removed first because add keeps the existing element when an equal one is present, which
        // would lose the newer fields.
        records.remove(record);
        records.add(record);
        setRecords(records);
    }
}
