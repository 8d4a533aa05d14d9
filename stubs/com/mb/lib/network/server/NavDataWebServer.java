/** Stand-in for the business server (GUIDE.md decision 7): the nav-data-web API group (navigation settings, page settings, trade buttons, short-distance texts). */
package com.mb.lib.network.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnorix.phantom.plugin.amap.service.standin.Places;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * /nav-data-web: the user's navigation settings (saved, then read back), the short-distance
 * vehicle (the truck saved through nav-route-web), the trade buttons and short-distance order
 * texts (from the order's stage and the driver's position), the page settings and route plan
 * texts of the data file page-settings.json beside this class (or the file the setting
 * business.server.pageSettings names), and the gas stations of the map stand-in's places file
 * along a route and ahead of the driver.
 */
final class NavDataWebServer implements BusinessServer.ApiGroup {

    static final String LOAD_BUTTON = "arrivalLoadPlaceButton";
    static final String UNLOAD_BUTTON = "arrivalUnloadPlaceButton";

    private static final int DEST_LOAD = 1;
    private static final int DEST_UNLOAD = 2;

    /** A gas station within this distance of a point of a route lies along it. */
    private static final double ROUTE_GAS_METERS = 5000;
    /** How far ahead of the driver the gas station reminder looks. */
    private static final double REMIND_GAS_METERS = 50000;
    private static final String GAS_STATION = "GAS_STATION";
    private static final String GEOHASH_DIGITS = "0123456789bcdefghjkmnpqrstuvwxyz";

    private final JsonObject navConfigure = new JsonObject();
    /** Messages uploaded by the driver; none is read here, so all count as unread. */
    private final JsonArray messages = new JsonArray();
    /** The driver's answers to limit points (opType "2"/"3"), by limit point id. */
    private final JsonObject limitAnswers = new JsonObject();

    @Override
    public JsonObject answer(String path, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        switch (path) {
            case "/nav/saveOrUpdateNavConfigureInfo":
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    if (field.getValue().isJsonPrimitive()) {
                        navConfigure.add(field.getKey(), field.getValue());
                    }
                }
                return BusinessServer.success();
            case "/nav/getNavConfigureInfo":
                return BusinessServer.success(navConfigure.deepCopy());
            case "/nav/getShortDistanceNavTruck":
                return BusinessServer.success(shortDistanceTruck());
            case "/pgc/setting": {
                // Set up per page by operations; a page the data file doesn't name has none.
                JsonElement page = settings("pages").get(BusinessServer.required(body, "pageName", "页面"));
                return BusinessServer.success(page == null ? null : page.deepCopy());
            }
            case "/oilSta/optimal/remind":
                return BusinessServer.success(remindGasStation(body));
            case "/oilSta/restart/nav":
                BusinessServer.number(body, "totalMileage", 0);
                return BusinessServer.success();
            case "/trade/checkAppear/statusBtn":
                return BusinessServer.success(tradeButton(body));
            case "/trade/monitor/statusBtn":
                return BusinessServer.success(tradeMonitor(body));
            case "/nav/queryPublicNavText":
                return BusinessServer.success(publicNavText(body));
            case "/nav/queryShortDistanceNavText":
                return BusinessServer.success(shortDistanceNavText(body));
            case "/route/plan/setting":
                return BusinessServer.success(routePlanSetting(body));
            case "/limit/planningInfos":
                return BusinessServer.success(limitPoints(body));
            case "/pgc/update":
                limitAnswer(body);
                return BusinessServer.success();
            case "/weather/alongTheWay": {
                // No weather data on this server: an empty list along any route.
                JsonObject content = new JsonObject();
                content.add("list", new JsonArray());
                return BusinessServer.success(content);
            }
            case "/weather/city":
                BusinessServer.number(body, "cityId", 0);
                return BusinessServer.success();
            case "/strategy/content":
                BusinessServer.number(body, "strategyType", 0);
                return BusinessServer.success();
            case "/oilSta/route/list": {
                JsonObject content = new JsonObject();
                content.add("list", routeGasStations(body));
                return BusinessServer.success(content);
            }
            case "/message/upload":
                BusinessServer.required(body, "messageType", "消息类型");
                messages.add(body.deepCopy());
                return BusinessServer.success();
            case "/message/count": {
                JsonObject content = new JsonObject();
                content.addProperty("unreadNum", messages.size());
                return BusinessServer.success(content);
            }
            default:
                throw BusinessServer.notFound("/nav-data-web" + path);
        }
    }

    /** A section of the page settings data file, read at each request. */
    private static JsonObject settings(String section) throws BusinessServer.RequestFailure {
        String file = System.getProperty("business.server.pageSettings");
        try (InputStream in = file != null ? new FileInputStream(file) : NavDataWebServer.class.getResourceAsStream("page-settings.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(section);
        } catch (IOException | RuntimeException e) {
            throw new BusinessServer.RequestFailure(BusinessServer.SERVER_ERROR, "页面配置不可读: " + e);
        }
    }

    /**
     * The route plan texts of the data file that apply to the request: the rapid refund notice for
     * an order with a rapid refund deposit, the no-match notice for a cargo (no cargo is kept
     * here, so none matches the driver's truck), and the epidemic hints as they are.
     */
    private static JsonObject routePlanSetting(JsonObject body) throws BusinessServer.RequestFailure {
        JsonObject content = settings("routePlan");
        String orderId = BusinessServer.text(body, "orderId");
        if (orderId == null || !BusinessServer.flag(OrderStore.order(orderId), "rapidRefundDeposit")) {
            content.remove("rapidRefundDepositMsg");
        }
        if (BusinessServer.text(body, "cargoId") == null) {
            content.remove("noMatchCargoNavPrompt");
        }
        return content;
    }

    /**
     * The gas stations of the places file within 5 km of a point of the route (the request's
     * geohash cells, comma separated), with their distance from the request's point, the start.
     */
    private static JsonArray routeGasStations(JsonObject body) throws BusinessServer.RequestFailure {
        double lat = BusinessServer.number(body, "lat", 0);
        double lon = BusinessServer.number(body, "lon", 0);
        String cells = BusinessServer.text(body, "geoHashPoints");
        List<double[]> route = new ArrayList<>();
        for (String cell : cells == null ? new String[0] : cells.split(",")) {
            route.add(geohashCentre(cell.trim()));
        }
        JsonArray list = new JsonArray();
        List<Places.Place> places = Places.all();
        for (int i = 0; i < places.size(); i++) {
            Places.Place place = places.get(i);
            for (double[] point : route) {
                if (GAS_STATION.equals(place.typeCode) && BusinessServer.distanceMeters(point[0], point[1],
                        place.latLng.latitude, place.latLng.longitude) <= ROUTE_GAS_METERS) {
                    list.add(gasStation(i, place, lat, lon));
                    break;
                }
            }
        }
        return list;
    }

    /**
     * The gas station nearest to the driver among those ahead: within 50 km and nearer to the end
     * of the navigation than the driver. The client names its navigation record (nid) under
     * geoHashPoints; the record's end location is "lat,lon". None without a record or a station.
     */
    private static JsonObject remindGasStation(JsonObject body) throws BusinessServer.RequestFailure {
        double lat = BusinessServer.number(body, "lat", 0);
        double lon = BusinessServer.number(body, "lon", 0);
        JsonObject record = BusinessServer.NAV_TRACE.record(BusinessServer.text(body, "geoHashPoints"));
        String end = record != null && record.get("endLocation") instanceof JsonObject
                ? BusinessServer.text(record.getAsJsonObject("endLocation"), "point") : null;
        if (end == null || !end.matches("-?[0-9.]+,-?[0-9.]+") || (lat == 0 && lon == 0)) {
            return null;
        }
        double endLat = Double.parseDouble(end.split(",")[0]);
        double endLon = Double.parseDouble(end.split(",")[1]);
        double left = BusinessServer.distanceMeters(lat, lon, endLat, endLon);
        JsonObject nearest = null;
        List<Places.Place> places = Places.all();
        for (int i = 0; i < places.size(); i++) {
            Places.Place place = places.get(i);
            double distance = BusinessServer.distanceMeters(lat, lon, place.latLng.latitude, place.latLng.longitude);
            if (GAS_STATION.equals(place.typeCode) && distance <= REMIND_GAS_METERS
                    && BusinessServer.distanceMeters(place.latLng.latitude, place.latLng.longitude, endLat, endLon) < left
                    && (nearest == null || distance < nearest.get("distance").getAsInt())) {
                nearest = gasStation(i, place, lat, lon);
            }
        }
        return nearest;
    }

    /** A gas station as the home group gives a place, with its distance in metres from a point. */
    private static JsonObject gasStation(int index, Places.Place place, double lat, double lon) {
        JsonObject station = NavHomeWebServer.poi(index, place);
        station.addProperty("distance", (int) Math.round(BusinessServer.distanceMeters(lat, lon, place.latLng.latitude, place.latLng.longitude)));
        return station;
    }

    /** The centre of a geohash cell as {lat, lon}. */
    private static double[] geohashCentre(String cell) throws BusinessServer.RequestFailure {
        double[][] range = {{-180, 180}, {-90, 90}};
        for (int i = 0; i < cell.length() * 5; i++) {
            int digit = GEOHASH_DIGITS.indexOf(cell.charAt(i / 5));
            if (digit < 0) {
                throw new BusinessServer.RequestFailure(BusinessServer.BAD_REQUEST, "geoHashPoints 不是 geohash: " + cell);
            }
            // Bits alternate longitude, latitude; a set bit keeps the upper half.
            range[i % 2][(digit >> (4 - i % 5) & 1) == 1 ? 0 : 1] = (range[i % 2][0] + range[i % 2][1]) / 2;
        }
        return new double[]{(range[1][0] + range[1][1]) / 2, (range[0][0] + range[0][1]) / 2};
    }

    private JsonObject shortDistanceTruck() {
        JsonObject truck = BusinessServer.NAV_ROUTE.truck();
        if (truck == null) {
            return null;
        }
        JsonObject content = new JsonObject();
        for (String size : new String[]{"length", "height", "width", "weight", "load"}) {
            if (truck.has(size)) {
                content.add(size, truck.get(size));
            }
        }
        if (truck.has("axis")) {
            content.add("axleCount", truck.get("axis"));
        }
        if (truck.has("plateNumber")) {
            content.add("plateNumberStr", truck.get("plateNumber"));
        }
        if (truck.has("plateNumberType")) {
            content.add("plateNumberType", truck.get("plateNumberType"));
        }
        return content;
    }

    private static boolean stageMatches(JsonObject order, int destType) {
        String stage = OrderStore.stage(order);
        return (destType == DEST_LOAD && OrderStore.STAGE_LOAD.equals(stage))
                || (destType == DEST_UNLOAD && OrderStore.STAGE_UNLOAD.equals(stage));
    }

    /** Whether to offer the load/unload confirmation: the order is at that stage and the driver within the fence. */
    private JsonObject tradeButton(JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        JsonObject order = OrderStore.order(BusinessServer.required(body, "orderId", "订单号"));
        int destType = (int) BusinessServer.number(body, "destType", 0);
        double lat = BusinessServer.number(body, "lat", 0);
        double lon = BusinessServer.number(body, "lon", 0);
        OrderStore.notePosition(order, lat, lon);
        double distance = OrderStore.distanceToCurrent(order, lat, lon);
        boolean show = stageMatches(order, destType) && distance <= OrderStore.FENCE_METERS;
        JsonObject content = new JsonObject();
        content.addProperty("btnFlag", show);
        if (show) {
            content.addProperty("btnMsg", destType == DEST_LOAD ? "确认装货" : "确认卸货");
        }
        // Seconds the button is offered before it closes.
        content.addProperty("appearSecond", 60);
        content.addProperty("rapidRefundDepositFlag", BusinessServer.flag(order, "rapidRefundDeposit"));
        return content;
    }

    /**
     * Whether to watch the way to the place of that stage, and the distance from the end within
     * which the page asks for the stage's button: the fence in which it is offered.
     */
    private JsonObject tradeMonitor(JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        JsonObject order = OrderStore.order(BusinessServer.required(body, "orderId", "订单号"));
        int destType = (int) BusinessServer.number(body, "destType", 0);
        double lat = BusinessServer.number(body, "lat", 0);
        double lon = BusinessServer.number(body, "lon", 0);
        OrderStore.notePosition(order, lat, lon);
        JsonObject content = new JsonObject();
        content.addProperty("monitorFlag", stageMatches(order, destType));
        content.addProperty("distance", (int) OrderStore.FENCE_METERS);
        return content;
    }

    /** The destination the text is asked for; no texts are kept on this server. */
    private JsonObject publicNavText(JsonObject body) throws BusinessServer.RequestFailure {
        double lat = BusinessServer.number(body, "latitude", 0);
        double lon = BusinessServer.number(body, "longitude", 0);
        String poiId = BusinessServer.text(body, "poiId");
        if (poiId == null && lat == 0 && lon == 0) {
            return null;
        }
        JsonObject destination = new JsonObject();
        if (poiId != null) {
            destination.addProperty("poiId", poiId);
        }
        destination.addProperty("lat", lat);
        destination.addProperty("lon", lon);
        JsonObject content = new JsonObject();
        content.add("destinationDTO", destination);
        return content;
    }

    /**
     * The short-distance order's state: the destination of its current stage (the stored place,
     * else the end point the request names as "lon,lat"), the button of that stage (none once
     * completed) and the unload place number.
     */
    private JsonObject shortDistanceNavText(JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        JsonObject order = OrderStore.order(BusinessServer.required(body, "orderId", "订单号"));
        String stage = OrderStore.stage(order);
        JsonObject content = new JsonObject();

        JsonObject destination = destination(order, body);
        if (destination != null) {
            content.add("destinationDTO", destination);
        }

        JsonObject driverMap = new JsonObject();
        JsonArray buttons = new JsonArray();
        if (!OrderStore.STAGE_DONE.equals(stage)) {
            boolean load = OrderStore.STAGE_LOAD.equals(stage);
            JsonObject button = new JsonObject();
            button.addProperty("buttonType", load ? LOAD_BUTTON : UNLOAD_BUTTON);
            button.addProperty("text", load ? "到达装货地" : "到达卸货地");
            button.addProperty("remindEnableGPSText", "请开启定位后再确认到达");
            buttons.add(button);
            // 2: the place of this stage is a range rather than a precise address.
            JsonObject place = OrderStore.currentAddress(order);
            driverMap.addProperty("addressType", place != null && BusinessServer.flag(place, "range") ? 2 : 1);
        }
        driverMap.add("list", buttons);
        content.add("driverMapDTO", driverMap);

        JsonObject action = new JsonObject();
        action.addProperty("currentUnloadNum",
                OrderStore.STAGE_UNLOAD.equals(stage) ? OrderStore.unloadCount(order) + 1 : 0);
        content.add("actionDTO", action);
        return content;
    }

    private static JsonObject destination(JsonObject order, JsonObject body) throws BusinessServer.RequestFailure {
        JsonObject address = OrderStore.currentAddress(order);
        JsonObject destination = new JsonObject();
        if (address != null) {
            String name = BusinessServer.text(address, "name");
            if (name != null) {
                destination.addProperty("poiName", name);
            }
            destination.addProperty("lat", BusinessServer.number(address, "lat", 0));
            destination.addProperty("lon", BusinessServer.number(address, "lon", 0));
            destination.addProperty("addressType", "start".equals(BusinessServer.text(address, "type")) ? "load" : "unload");
            return destination;
        }
        String point = BusinessServer.text(body, "endPoiAddress");
        String name = BusinessServer.text(body, "endPoiName");
        if (point == null && name == null) {
            return null;
        }
        if (name != null) {
            destination.addProperty("poiName", name);
        }
        if (point != null) {
            String[] lonLat = point.split(",");
            if (lonLat.length != 2) {
                throw new BusinessServer.RequestFailure(BusinessServer.BAD_REQUEST, "endPoiAddress 不是经度,纬度: " + point);
            }
            JsonObject parsed = new JsonObject();
            parsed.addProperty("lon", lonLat[0].trim());
            parsed.addProperty("lat", lonLat[1].trim());
            destination.addProperty("lon", BusinessServer.number(parsed, "lon", 0));
            destination.addProperty("lat", BusinessServer.number(parsed, "lat", 0));
        }
        return destination;
    }

    /**
     * The limit points of the asked geohash areas. No limit data is kept on this server, so the
     * list is empty.
     */
    private JsonObject limitPoints(JsonObject body) throws BusinessServer.Refusal {
        BusinessServer.required(body, "geohashPoints", "区域");
        JsonObject content = new JsonObject();
        content.add("list", new JsonArray());
        return content;
    }

    private void limitAnswer(JsonObject body) throws BusinessServer.Refusal {
        String id = BusinessServer.required(body, "id", "限高限宽点");
        String opType = BusinessServer.required(body, "opType", "操作类型");
        if (!"2".equals(opType) && !"3".equals(opType)) {
            throw new BusinessServer.Refusal("操作类型错误: " + opType);
        }
        limitAnswers.addProperty(id, opType);
    }
}
