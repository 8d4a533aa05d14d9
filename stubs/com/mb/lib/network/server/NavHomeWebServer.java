/** Stand-in for the business server (GUIDE.md decision 7): the nav-home-web API group (the home map's business POIs, merchant details, nearby shortcuts and drivers' questions, report entry, new-user guide, restricted areas). */
package com.mb.lib.network.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnorix.phantom.plugin.amap.service.standin.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * /nav-home-web: the business POIs are the places of the map stand-in's places file whose type is
 * a business type (id = their line in the file, from 1); the rest comes from HomeMapStore and from
 * the guides shown so far.
 */
final class NavHomeWebServer implements BusinessServer.ApiGroup {

    /** Business types and the words the shortcuts show for them, in the order they are offered. */
    private static final Map<String, String> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("GAS_STATION", "加油站");
        TYPES.put("PARKING", "停车场");
        TYPES.put("LOGISTICS_PARK", "物流园");
        TYPES.put("SERVICE_STATION", "服务区");
        TYPES.put("TRUCK_SVC", "修车");
        TYPES.put("TIRE_SERVICE", "轮胎");
        TYPES.put("CAR_WASH", "洗车");
    }

    private static final double NEARBY_METERS = 50000;
    private static final double QUESTION_METERS = 5000;

    /** user + page of each guide already shown. */
    private final Set<String> guidesShown = new HashSet<>();

    void reset() {
        guidesShown.clear();
    }

    @Override
    public JsonObject answer(String path, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        switch (path) {
            case "/poi/biz/query":
                return BusinessServer.success(bizPois(body));
            case "/poi/merchant/detail":
                return BusinessServer.success(merchant(body));
            case "/poi/nearby/bbs":
                return BusinessServer.success(questions(body));
            case "/poi/nearby/config":
                return BusinessServer.success(nearbyConfig(body));
            case "/ugc/isShow":
                return BusinessServer.success(reportEntry());
            case "/dialog/newHandGuide":
                return BusinessServer.success(guide(body));
            case "/restriction/home":
                return BusinessServer.success(restrictions(body));
            default:
                throw BusinessServer.notFound("/nav-home-web" + path);
        }
    }

    /** Places of the types asked (all business types when none) within 50 km, nearest first. */
    private static JsonArray bizPois(JsonObject body) throws BusinessServer.RequestFailure {
        double lat = BusinessServer.number(body, "amapLat", Double.NaN);
        double lon = BusinessServer.number(body, "amapLon", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            throw new BusinessServer.RequestFailure(BusinessServer.BAD_REQUEST, "缺少坐标");
        }
        String types = BusinessServer.text(body, "types");
        Set<String> wanted = new HashSet<>(types == null ? TYPES.keySet() : Arrays.asList(types.split(",")));
        List<JsonObject> found = new ArrayList<>();
        List<Places.Place> places = Places.all();
        for (int i = 0; i < places.size(); i++) {
            Places.Place place = places.get(i);
            if (!TYPES.containsKey(place.typeCode) || !wanted.contains(place.typeCode)) {
                continue;
            }
            double distance = BusinessServer.distanceMeters(lat, lon, place.latLng.latitude, place.latLng.longitude);
            if (distance <= NEARBY_METERS) {
                JsonObject poi = poi(i, place);
                poi.addProperty("distance", (float) distance);
                found.add(poi);
            }
        }
        found.sort((a, b) -> Float.compare(a.get("distance").getAsFloat(), b.get("distance").getAsFloat()));
        JsonArray out = new JsonArray();
        for (JsonObject poi : found) {
            out.add(poi);
        }
        return out;
    }

    static JsonObject poi(int index, Places.Place place) {
        JsonObject poi = new JsonObject();
        String id = String.valueOf(index + 1);
        poi.addProperty("id", id);
        poi.addProperty("referId", id);
        poi.addProperty("channel", "MAP");
        poi.addProperty("type", place.typeCode);
        poi.addProperty("name", place.name);
        poi.addProperty("address", place.address);
        poi.addProperty("lat", place.latLng.latitude);
        poi.addProperty("lon", place.latLng.longitude);
        poi.add("extra", new JsonObject());
        return poi;
    }

    /** The place with that id and the details given for it; null when neither is known. */
    private static JsonObject merchant(JsonObject body) throws BusinessServer.Refusal {
        String storeId = BusinessServer.required(body, "storeId", "商户");
        JsonObject details = new JsonObject();
        List<Places.Place> places = Places.all();
        int index = -1;
        try {
            index = Integer.parseInt(storeId) - 1;
        } catch (NumberFormatException ignored) {
            // not a place of the file
        }
        if (index >= 0 && index < places.size()) {
            Places.Place place = places.get(index);
            details.addProperty("name", place.name);
            details.addProperty("address", place.formatAddress());
        }
        synchronized (HomeMapStore.class) {
            JsonObject given = HomeMapStore.MERCHANTS.get(storeId);
            if (given != null) {
                for (String key : given.keySet()) {
                    details.add(key, given.get(key).deepCopy());
                }
            }
        }
        return details.size() == 0 ? null : details;
    }

    /** Questions asked within 5 km of the point, the latest given first, one page of them. */
    private static JsonObject questions(JsonObject body) throws BusinessServer.RequestFailure {
        double lat = BusinessServer.number(body, "lat", 0);
        double lon = BusinessServer.number(body, "lon", 0);
        int page = Math.max(1, (int) BusinessServer.number(body, "pageNum", 1));
        int size = Math.max(1, (int) BusinessServer.number(body, "pageSize", 10));
        List<JsonObject> near = new ArrayList<>();
        synchronized (HomeMapStore.class) {
            for (int i = HomeMapStore.QUESTIONS.size() - 1; i >= 0; i--) {
                JsonObject q = HomeMapStore.QUESTIONS.get(i);
                if (BusinessServer.distanceMeters(lat, lon, BusinessServer.number(q, "lat", 0),
                        BusinessServer.number(q, "lon", 0)) <= QUESTION_METERS) {
                    near.add(q);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(near.size(), page * size); i++) {
            JsonObject q = near.get(i).deepCopy();
            q.remove("lat");
            q.remove("lon");
            list.add(q);
        }
        JsonObject content = new JsonObject();
        content.addProperty("total", near.size());
        content.addProperty("isHaveNext", page * size < near.size());
        content.add("list", list);
        return content;
    }

    /** One shortcut per business type that has a place within 50 km of the point. */
    private static JsonObject nearbyConfig(JsonObject body) throws BusinessServer.RequestFailure {
        double lat = BusinessServer.number(body, "latitude", 0);
        double lon = BusinessServer.number(body, "longitude", 0);
        Set<String> present = new HashSet<>();
        for (Places.Place place : Places.all()) {
            if (BusinessServer.distanceMeters(lat, lon, place.latLng.latitude, place.latLng.longitude) <= NEARBY_METERS) {
                present.add(place.typeCode);
            }
        }
        JsonArray strategies = new JsonArray();
        for (Map.Entry<String, String> type : TYPES.entrySet()) {
            if (present.contains(type.getKey())) {
                JsonObject strategy = new JsonObject();
                strategy.addProperty("type", type.getKey());
                strategy.addProperty("desc", type.getValue());
                strategies.add(strategy);
            }
        }
        JsonObject content = new JsonObject();
        content.add("strategies", strategies);
        return content;
    }

    private static JsonObject reportEntry() {
        JsonObject content = new JsonObject();
        content.addProperty("isShow", HomeMapStore.reportOffered ? 1 : 0);
        return content;
    }

    /**
     * The new-user guide asks a user without a saved truck to fill one in, once per user and page.
     */
    private JsonObject guide(JsonObject body) {
        String key = BusinessServer.text(body, "ymmUserId") + "/" + BusinessServer.text(body, "pageName");
        JsonObject content = new JsonObject();
        boolean show = BusinessServer.NAV_ROUTE.truck() == null && guidesShown.add(key);
        content.addProperty("isShow", show);
        if (show) {
            JsonObject msg = new JsonObject();
            msg.addProperty("title", "完善货车信息");
            msg.addProperty("info", "填写货车的尺寸和重量，为您避开限高限宽和禁行区域。");
            msg.addProperty("buttonInfo", "去填写");
            msg.addProperty("buttonUrl", "truck_setting");
            content.add("msg", msg);
        }
        return content;
    }

    /** The region's areas of the rule type asked (all when none), in one group. */
    private static JsonArray restrictions(JsonObject body) {
        String regionId = BusinessServer.text(body, "regionId");
        String ruleType = BusinessServer.text(body, "ruleType");
        JsonArray areas = new JsonArray();
        synchronized (HomeMapStore.class) {
            List<JsonObject> given = regionId == null ? null : HomeMapStore.RESTRICTIONS.get(regionId);
            if (given != null) {
                for (JsonObject area : given) {
                    if (ruleType == null || ruleType.equals(BusinessServer.text(area, "ruleType"))) {
                        areas.add(area.deepCopy());
                    }
                }
            }
        }
        JsonArray content = new JsonArray();
        if (areas.size() > 0) {
            JsonObject group = new JsonObject();
            group.add("peccancyAreaList", areas);
            content.add(group);
        }
        return content;
    }
}
