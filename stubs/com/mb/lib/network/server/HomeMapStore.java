/** Stand-in for the business server (GUIDE.md decision 7): the data of the home map's API group that no request of the plug-in creates, given by a test or setting. */
package com.mb.lib.network.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the nav-home-web group knows besides the places file: merchants' details (phone, photos,
 * hours ...), drivers' questions posted in the forum (with where they were asked), the restricted
 * areas of each region, and whether the road report entry is offered.
 */
public final class HomeMapStore {

    static final Map<String, JsonObject> MERCHANTS = new HashMap<>();
    static final List<JsonObject> QUESTIONS = new ArrayList<>();
    static final Map<String, List<JsonObject>> RESTRICTIONS = new HashMap<>();
    static boolean reportOffered = true;

    private HomeMapStore() {
    }

    /** Details of a merchant (the POI id): fields of the details bean, e.g. phone, images. */
    public static synchronized void putMerchant(String storeId, JsonObject details) {
        MERCHANTS.put(storeId, details.deepCopy());
    }

    /** A drivers' question: lat, lon and the fields of a question (questionId, questionContent ...). */
    public static synchronized void putQuestion(JsonObject question) {
        QUESTIONS.add(question.deepCopy());
    }

    /** A restricted area of a region: its rule fields (id, referId, ruleType, title, area, line ...). */
    public static synchronized void putRestriction(String regionId, JsonObject area) {
        List<JsonObject> areas = RESTRICTIONS.get(regionId);
        if (areas == null) {
            areas = new ArrayList<>();
            RESTRICTIONS.put(regionId, areas);
        }
        areas.add(area.deepCopy());
    }

    public static synchronized void setReportOffered(boolean offered) {
        reportOffered = offered;
    }

    /** Forgets everything given, and the guides already shown. */
    public static synchronized void reset() {
        MERCHANTS.clear();
        QUESTIONS.clear();
        RESTRICTIONS.clear();
        reportOffered = true;
        BusinessServer.NAV_HOME.reset();
    }
}
