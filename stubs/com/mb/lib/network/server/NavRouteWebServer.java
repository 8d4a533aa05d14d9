/** Stand-in for the business server (GUIDE.md decision 7): the nav-route-web API group (the user's vehicles, voice address recognition, the proxy to other services). */
package com.mb.lib.network.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * /nav-route-web: the user's vehicles (a small car and a truck, and which of the two is in use),
 * the address in recognised voice words, and the proxy that forwards a request to another
 * service's path.
 */
final class NavRouteWebServer implements BusinessServer.ApiGroup {

    /** Per user (the host session a request is sent in): carType, isPop, truck, car: the same form the vehicle is read back in. */
    private final java.util.Map<String, JsonObject> vehicles = new java.util.HashMap<>();
    private int nextVehicleId = 1;

    @Override
    public JsonObject answer(String path, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        switch (path) {
            case "/mobile/user-truck/get_v3":
                return BusinessServer.success(vehicleContent());
            case "/mobile/user-truck/update_v3":
                updateVehicle(body);
                return BusinessServer.success();
            case "/mobile/ymm/proxy":
                return proxy(body);
            case "/mobile/voice/identify":
                return BusinessServer.success(voiceAddress(body));
            case "/mobile/cargo/vehicle":
                // No cargo keeps a vehicle of its own here; the client uses its default vehicle.
                BusinessServer.required(body, "cargoId", "货源ID");
                return BusinessServer.success();
            case "/mobile/route/estimate-cost":
                return BusinessServer.success(estimateCost(body));
            case "/mobile/user-truck/switch":
                vehicle().addProperty("carType", BusinessServer.required(body, "carType", "车型"));
                return BusinessServer.success();
            case "/mobile/user-truck/complete":
                updateVehicle(body);
                return BusinessServer.success();
            case "/mobile/user-center/truck":
                return BusinessServer.success(vehicleContent());
            case "/mobile/route/config":
                return routeConfig(body);
            case "/mobile/restriction/area":
                return BusinessServer.success(restrictionAreas(body));
            case "/mobile/restriction/tips":
                return BusinessServer.success(restrictionTips(body));
            default:
                throw BusinessServer.notFound("/nav-route-web" + path);
        }
    }

    private JsonObject vehicleContent() {
        JsonObject content = vehicle().deepCopy();
        // Nothing saved yet: the user is asked for a vehicle and has the client's default car type, the truck.
        content.addProperty("isPop", !vehicle().has("truck") && !vehicle().has("car"));
        if (!content.has("carType")) {
            content.addProperty("carType", "1");
        }
        return content;
    }

    private JsonObject vehicle() {
        return vehicles.computeIfAbsent(String.valueOf(com.solnorix.host.DeviceSettings.getSessionJson()), user -> new JsonObject());
    }

    /** The saved truck (id, plateNumber, plateNumberType, carType, gaodeType, axis and sizes), or null. */
    JsonObject truck() {
        return vehicle().has("truck") ? vehicle().getAsJsonObject("truck") : null;
    }

    private void updateVehicle(JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        String carType = BusinessServer.required(body, "carType", "车型");
        boolean smallCar = "0".equals(carType);
        String slot = smallCar ? "car" : "truck";
        JsonObject earlier = vehicle().has(slot) ? vehicle().getAsJsonObject(slot) : new JsonObject();
        JsonObject entry = new JsonObject();
        String id = BusinessServer.text(body, "id");
        if (id == null) {
            id = BusinessServer.text(earlier, "id");
        }
        if (id == null) {
            id = String.valueOf(nextVehicleId++);
        }
        entry.addProperty("id", id);
        putText(entry, "plateNumber", BusinessServer.text(body, "plateNumber"));
        putText(entry, "plateNumberType", BusinessServer.text(body, "plateNumberType"));
        entry.addProperty("carType", carType);
        entry.addProperty("gaodeType", (int) BusinessServer.number(body, "gaodeType", 0));
        entry.addProperty("axis", (int) BusinessServer.number(body, "axis", 0));
        for (String size : new String[]{"load", "height", "width", "weight", "length"}) {
            double value = BusinessServer.number(body, size, 0);
            if (value < 0) {
                throw new BusinessServer.Refusal("车辆尺寸不能为负数");
            }
            entry.addProperty(size, value);
        }
        putText(entry, "selCarType", BusinessServer.text(body, "selCarType"));
        vehicle().add(slot, entry);
        vehicle().addProperty("carType", carType);
    }

    /**
     * The address in the words a voice widget recognised: the words without a leading request
     * ("我要去", "导航到", "去" ...) and trailing punctuation; null when nothing is left.
     */
    private static JsonObject voiceAddress(JsonObject body) {
        String words = BusinessServer.text(body, "words");
        String address = words == null ? "" : words.trim()
                .replaceFirst("^(我要去|我想去|导航到|导航去|带我去|去|到)", "")
                .replaceFirst("[。，,.!！？?\\s]+$", "").trim();
        if (address.isEmpty()) {
            return null;
        }
        JsonObject content = new JsonObject();
        content.addProperty("address", address);
        return content;
    }

    /**
     * The tips on the start and end markers that offer to plan to that point: given only for a
     * point whose name is complete.
     */
    private static JsonObject routeConfig(JsonObject body) {
        JsonObject answer = BusinessServer.success();
        if (BusinessServer.flag(body, "sNameIsFull")) {
            answer.addProperty("goDestBtnMsg", "去装货地");
        }
        if (BusinessServer.flag(body, "eNameIsFull")) {
            answer.addProperty("goUnloadBtnMsg", "去卸货地");
        }
        return answer;
    }

    /**
     * The regions (of the restricted areas HomeMapStore knows) whose areas contain one of the
     * route's points, each with those of its areas: {name, peccancyAreaList}.
     */
    private static com.google.gson.JsonArray restrictionAreas(JsonObject body) throws BusinessServer.RequestFailure {
        java.util.List<double[]> points = points(body);
        com.google.gson.JsonArray regions = new com.google.gson.JsonArray();
        synchronized (HomeMapStore.class) {
            for (java.util.Map.Entry<String, java.util.List<JsonObject>> region : HomeMapStore.RESTRICTIONS.entrySet()) {
                com.google.gson.JsonArray hit = new com.google.gson.JsonArray();
                for (JsonObject area : region.getValue()) {
                    if (containsAny(area, points)) {
                        hit.add(area.deepCopy());
                    }
                }
                if (hit.size() > 0) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", regionName(region.getKey()));
                    item.add("peccancyAreaList", hit);
                    regions.add(item);
                }
            }
        }
        return regions;
    }

    /** Whether a point of the request lies in a restricted area, with each such area's name and restricted time. */
    private static JsonObject restrictionTips(JsonObject body) throws BusinessServer.RequestFailure {
        com.google.gson.JsonArray times = new com.google.gson.JsonArray();
        StringBuilder names = new StringBuilder();
        for (JsonElement region : restrictionAreas(body)) {
            for (JsonElement area : region.getAsJsonObject().getAsJsonArray("peccancyAreaList")) {
                JsonObject time = new JsonObject();
                String name = BusinessServer.text(area.getAsJsonObject(), "title");
                time.addProperty("locationName", name);
                time.addProperty("peccancyTime", BusinessServer.text(area.getAsJsonObject(), "time"));
                times.add(time);
                names.append(names.length() == 0 ? "" : "、").append(name);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("doHitPeccancyArea", times.size() > 0);
        content.add("timeArr", times);
        if (times.size() > 0) {
            content.addProperty("compoundContent", "您的路线经过" + names + "限行区域，请注意限行时间");
        }
        return content;
    }

    /** The lat/lon of each entry of coordList. */
    private static java.util.List<double[]> points(JsonObject body) throws BusinessServer.RequestFailure {
        java.util.List<double[]> points = new java.util.ArrayList<>();
        JsonElement list = body.get("coordList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement entry : list.getAsJsonArray()) {
                if (entry.isJsonObject()) {
                    points.add(new double[]{BusinessServer.number(entry.getAsJsonObject(), "lat", 0),
                            BusinessServer.number(entry.getAsJsonObject(), "lon", 0)});
                }
            }
        }
        return points;
    }

    /** Whether a point lies inside one of the area's polygons ("lng,lat;lng,lat..." parts split by "|"). */
    private static boolean containsAny(JsonObject area, java.util.List<double[]> points) {
        String polygons = BusinessServer.text(area, "area");
        if (polygons == null) {
            return false;
        }
        for (String polygon : polygons.split("[|]")) {
            java.util.List<double[]> corners = new java.util.ArrayList<>();
            for (String corner : polygon.split(";")) {
                String[] lngLat = corner.split(",");
                if (lngLat.length == 2) {
                    corners.add(new double[]{Double.parseDouble(lngLat[1].trim()), Double.parseDouble(lngLat[0].trim())});
                }
            }
            for (double[] point : points) {
                if (inside(point, corners)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Ray casting: a point is inside when a ray from it crosses the polygon's edges an odd number of times. */
    private static boolean inside(double[] point, java.util.List<double[]> corners) {
        boolean inside = false;
        for (int i = 0, j = corners.size() - 1; i < corners.size(); j = i++) {
            double[] a = corners.get(i);
            double[] b = corners.get(j);
            if ((a[0] > point[0]) != (b[0] > point[0])
                    && point[1] < (b[1] - a[1]) * (point[0] - a[0]) / (b[0] - a[0]) + a[1]) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** The region's name in the host's region table, else its id. */
    private static String regionName(String regionId) {
        for (com.solnorix.host.DeviceSettings.RegionEntry entry : com.solnorix.host.DeviceSettings.getRegions()) {
            if (String.valueOf(entry.id).equals(regionId)) {
                return entry.name;
            }
        }
        return regionId;
    }

    private static void putText(JsonObject o, String key, String value) {
        if (value != null) {
            o.addProperty(key, value);
        }
    }

    /**
     * Forwards to ymmPath with the parameters in ymmParameterStr (URL-encoded JSON or query
     * string). A successful answer's content comes back as JSON text in content; a refusal comes
     * back as it is.
     */
    private JsonObject proxy(JsonObject body) throws BusinessServer.RequestFailure {
        String target = BusinessServer.text(body, "ymmPath");
        if (target == null) {
            throw new BusinessServer.RequestFailure(BusinessServer.BAD_REQUEST, "ymmPath 为空");
        }
        if (target.startsWith("/nav-route-web/mobile/ymm/proxy")) {
            throw new BusinessServer.RequestFailure(BusinessServer.BAD_REQUEST, "不能代理到代理接口");
        }
        JsonObject parameters = parameters(BusinessServer.text(body, "ymmParameterStr"));
        JsonObject answer = BusinessServer.post(target, parameters);
        if (!answer.has("result") || answer.get("result").getAsInt() != BusinessServer.RESULT_SUCCESS) {
            return answer;
        }
        JsonElement content = answer.get("content");
        JsonObject forwarded = BusinessServer.success();
        if (content != null && !content.isJsonNull()) {
            forwarded.addProperty("content", content.isJsonPrimitive() ? content.getAsString() : content.toString());
        }
        return forwarded;
    }

    private static JsonObject parameters(String encoded) throws BusinessServer.RequestFailure {
        JsonObject parameters = new JsonObject();
        if (encoded == null) {
            return parameters;
        }
        String text = decode(encoded).trim();
        if (text.startsWith("{")) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonSyntaxException | IllegalStateException e) {
                throw new BusinessServer.RequestFailure(BusinessServer.BAD_REQUEST, "ymmParameterStr 无法解析");
            }
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = decode(equals < 0 ? pair : pair.substring(0, equals));
            String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
            parameters.addProperty(key, value);
        }
        return parameters;
    }

    private static String decode(String text) throws BusinessServer.RequestFailure {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new BusinessServer.RequestFailure(BusinessServer.BAD_REQUEST, "参数编码错误");
        }
    }

    /**
     * The costs of each route from what the request gives: its length and its highway distance
     * and fee. No fuel prices are kept here, so the total is the highway fee.
     */
    private JsonObject estimateCost(JsonObject body) throws BusinessServer.RequestFailure {
        com.google.gson.JsonArray costs = new com.google.gson.JsonArray();
        JsonElement lines = body.get("lineInfoList");
        if (lines != null && lines.isJsonArray()) {
            for (JsonElement line : lines.getAsJsonArray()) {
                if (!line.isJsonObject()) {
                    continue;
                }
                JsonObject info = line.getAsJsonObject();
                double fee = BusinessServer.number(info, "highWayFee", 0);
                JsonObject cost = new JsonObject();
                cost.addProperty("lineTitle", BusinessServer.text(info, "lineTitle"));
                cost.addProperty("kilometers", String.format(java.util.Locale.US, "%.1f", BusinessServer.number(info, "routeLength", 0) / 1000));
                cost.addProperty("highWayDistance", String.format(java.util.Locale.US, "%.1f", BusinessServer.number(info, "highWayDistance", 0) / 1000));
                cost.addProperty("highWayFee", String.format(java.util.Locale.US, "%.0f", fee));
                cost.addProperty("totalFee", String.format(java.util.Locale.US, "%.0f", fee));
                costs.add(cost);
            }
        }
        JsonObject content = new JsonObject();
        content.add("estimatedCost", costs);
        content.addProperty("oilHasChanged", false);
        return content;
    }
}
