/** Stand-in for the business server (GUIDE.md decision 7): the nav-trace-web API group (navigation records, track service). */
package com.mb.lib.network.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * /nav-trace-web: navigation records (add-record-id hands out the nid; the later uploads of that
 * navigation name it and are kept with it until end-nav closes it) and the track service the
 * terminal of this client reports to.
 */
final class NavTraceWebServer implements BusinessServer.ApiGroup {

    private final Map<String, JsonObject> records = new HashMap<>();
    private long nextRecordId = 1;
    private String trackServiceId;
    private int tracePoints;

    @Override
    public JsonObject answer(String path, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        switch (path) {
            case "/nav-record/add-record-id":
                return BusinessServer.success(addRecord(body));
            case "/nav-record/update-record-id":
                openRecord(body).add("orderId", body.get("orderId"));
                return BusinessServer.success();
            case "/nav-record/arrive-way-point":
                arriveWayPoint(body);
                return BusinessServer.success();
            case "/nav-record/add-trace-info":
                addTraceInfo(body);
                return BusinessServer.success();
            case "/nav-record/add-calculate-route-result-v2":
                addRouteResult(body);
                return BusinessServer.success();
            case "/nav-record/upload-location":
                uploadLocation(body);
                return BusinessServer.success();
            case "/nav-record/end-nav":
                endNav(body);
                return BusinessServer.success();
            case "/mobile/amap/terminal/get":
                return BusinessServer.success(trackTerminal());
            case "/mobile/user/amap/trace/add":
                tracePoints++;
                JsonObject count = new JsonObject();
                count.addProperty("count", tracePoints);
                return BusinessServer.success(count);
            default:
                throw BusinessServer.notFound("/nav-trace-web" + path);
        }
    }

    private JsonObject addRecord(JsonObject body) throws BusinessServer.Refusal {
        if (!body.has("startLocation") || !body.get("startLocation").isJsonObject()) {
            throw new BusinessServer.Refusal("起点不能为空");
        }
        String nid = String.valueOf(nextRecordId++);
        JsonObject record = body.deepCopy();
        record.addProperty("nid", nid);
        record.addProperty("ended", false);
        record.add("wayPointsArrived", new JsonArray());
        record.addProperty("routeResults", 0);
        record.addProperty("locations", 0);
        records.put(nid, record);
        JsonObject content = new JsonObject();
        content.addProperty("nid", nid);
        return content;
    }

    /** The navigation record of that nid, null when there is none. */
    JsonObject record(String nid) {
        return records.get(nid);
    }

    /** The record the request names, while its navigation has not ended. */
    private JsonObject openRecord(JsonObject body) throws BusinessServer.Refusal {
        String nid = BusinessServer.required(body, "nid", "导航记录ID");
        JsonObject record = records.get(nid);
        if (record == null) {
            throw new BusinessServer.Refusal("导航记录不存在: " + nid);
        }
        if (record.get("ended").getAsBoolean()) {
            throw new BusinessServer.Refusal("导航已结束: " + nid);
        }
        return record;
    }

    private void arriveWayPoint(JsonObject body) throws BusinessServer.Refusal {
        JsonObject record = openRecord(body);
        JsonObject arrival = new JsonObject();
        arrival.addProperty("wayPointIndex", BusinessServer.required(body, "wayPointIndex", "途经点序号"));
        arrival.add("time", body.get("time"));
        arrival.add("location", body.get("location"));
        record.getAsJsonArray("wayPointsArrived").add(arrival);
    }

    private void addTraceInfo(JsonObject body) throws BusinessServer.Refusal {
        JsonObject record = openRecord(body);
        for (String key : new String[]{"sid", "tid", "trid"}) {
            record.add(key, body.get(key));
        }
    }

    private void addRouteResult(JsonObject body) throws BusinessServer.Refusal {
        JsonObject record = openRecord(body);
        record.addProperty("routeResults", record.get("routeResults").getAsInt() + 1);
        record.add("selectedRouteUID", body.get("selectedRouteUID"));
        record.add("lastRouteResult", body.deepCopy());
    }

    private void uploadLocation(JsonObject body) throws BusinessServer.Refusal {
        JsonObject record = openRecord(body);
        record.addProperty("locations", record.get("locations").getAsInt() + 1);
        record.add("lastLocation", body.get("location"));
        record.add("remainRouteDistance", body.get("remainRouteDistance"));
        record.add("remainRouteTime", body.get("remainRouteTime"));
    }

    private void endNav(JsonObject body) throws BusinessServer.Refusal {
        JsonObject record = openRecord(body);
        record.addProperty("ended", true);
        record.add("endType", body.get("endType"));
        record.add("userExistNavReason", body.get("userExistNavReason"));
        record.add("endLocation", body.get("endLocation"));
    }

    /**
     * The track service and terminal name of this client: the service is set up on the first
     * request and then stays the same.
     */
    private JsonObject trackTerminal() {
        if (trackServiceId == null) {
            trackServiceId = String.valueOf(nextRecordId++);
        }
        JsonObject content = new JsonObject();
        content.addProperty("serviceId", trackServiceId);
        content.addProperty("terminalName", "terminal-" + trackServiceId);
        return content;
    }
}
