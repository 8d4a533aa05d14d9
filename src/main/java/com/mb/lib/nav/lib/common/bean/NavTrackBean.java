/*
 * Groups serializable holders for a tracked trip: its source and session, then its start and end
 * address details. The outer class has no fields, and each nested class is filled and used on its
 * own. Field names are kept in snake_case as they stand.
 */
package com.mb.lib.nav.lib.common.bean;

import java.io.Serializable;

/** A planned trip as tracked: where it came from, and its start and end addresses. */
public class NavTrackBean implements Serializable {

    /**
     * Where the trip was started from and the session it belongs to.
     */
    public static class Base implements Serializable {
        public String source;
        public String sessionId;
    }

    public static class StartAddr implements Serializable {
        public String start_addr;
        public String start_name;
        /** "lng,lat". */
        public String start_center;
        public String start_city_name;
        public String start_province_name;
        public String start_district_name;
        public String start_district_id;
    }

    public static class EndAddr implements Serializable {
        public String end_addr;
        public String end_name;
        /** "lng,lat". */
        public String end_center;
        public String end_city_name;
        public String end_province_name;
        public String end_district_name;
        public String end_district_id;
    }
}
