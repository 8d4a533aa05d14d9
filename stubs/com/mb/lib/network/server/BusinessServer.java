/** Stand-in for the business server (GUIDE.md decision 7): the in-process replacement the network stand-in sends every request to. */
package com.mb.lib.network.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes a request (path and JSON body) and hands it to the API group named by the path's first
 * segment. Each group answers from the request and from what earlier requests stored. An answer
 * is a JSON object with "result" (1 success, 0 refused) and, when refused, "errorMsg". A path no
 * group serves, or a body that is not a JSON object, fails the request.
 */
public final class BusinessServer {

    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    public static final int SERVER_ERROR = 500;

    static final int RESULT_SUCCESS = 1;
    static final int RESULT_REFUSED = 0;

    /** A request the server can't take: its code says why (400 unreadable body, 404 unknown path). */
    public static final class RequestFailure extends Exception {
        private final int code;

        RequestFailure(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** A request the server reads but refuses; it is answered with result 0 and the reason. */
    static final class Refusal extends Exception {
        Refusal(String reason) {
            super(reason);
        }
    }

    /** One API group, answering the paths under its prefix. */
    interface ApiGroup {
        JsonObject answer(String path, JsonObject body) throws RequestFailure, Refusal;
    }

    static final NavRouteWebServer NAV_ROUTE = new NavRouteWebServer();
    static final NavDataWebServer NAV_DATA = new NavDataWebServer();
    static final NavTraceWebServer NAV_TRACE = new NavTraceWebServer();
    static final WaybillServer WAYBILL = new WaybillServer();
    static final TradeNotifyAppServer TRADE_NOTIFY = new TradeNotifyAppServer();
    static final TradeOmAppServer TRADE_OM = new TradeOmAppServer();
    static final TradeOrderRequisitionServer TRADE_REQUISITION = new TradeOrderRequisitionServer();
    static final NavHomeWebServer NAV_HOME = new NavHomeWebServer();

    private static final Map<String, ApiGroup> GROUPS = new HashMap<>();

    static {
        GROUPS.put("nav-route-web", NAV_ROUTE);
        GROUPS.put("nav-data-web", NAV_DATA);
        GROUPS.put("nav-trace-web", NAV_TRACE);
        GROUPS.put("trade-tm-app", WAYBILL);
        GROUPS.put("sd-tms-server", WAYBILL);
        GROUPS.put("trade-notify-app", TRADE_NOTIFY);
        GROUPS.put("trade-om-app", TRADE_OM);
        GROUPS.put("trade-order-requisition-app", TRADE_REQUISITION);
        GROUPS.put("nav-home-web", NAV_HOME);
    }

    private BusinessServer() {
    }

    /**
     * Answers one request. path is the API path (with or without the leading "/"), body the JSON
     * of the request body (an empty object when the method has none).
     */
    public static synchronized JsonObject post(String path, JsonElement body) throws RequestFailure {
        String normalized = path.startsWith("/") ? path : "/" + path;
        int query = normalized.indexOf('?');
        if (query >= 0) {
            normalized = normalized.substring(0, query);
        }
        int slash = normalized.indexOf('/', 1);
        String prefix = slash < 0 ? normalized.substring(1) : normalized.substring(1, slash);
        ApiGroup group = GROUPS.get(prefix);
        if (group == null || slash < 0) {
            throw notFound(normalized);
        }
        JsonObject request;
        if (body == null || body.isJsonNull()) {
            request = new JsonObject();
        } else if (body.isJsonObject()) {
            request = body.getAsJsonObject();
        } else {
            throw new RequestFailure(BAD_REQUEST, "请求内容不是 JSON 对象: " + normalized);
        }
        try {
            return group.answer(normalized.substring(slash), request);
        } catch (Refusal refusal) {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", RESULT_REFUSED);
            answer.addProperty("errorMsg", refusal.getMessage());
            return answer;
        }
    }

    /** The navigation record of that nid as the server keeps it, null when there is none. */
    public static synchronized JsonObject navRecord(String nid) {
        return NAV_TRACE.record(nid);
    }

    static RequestFailure notFound(String path) {
        return new RequestFailure(NOT_FOUND, "接口不存在: " + path);
    }

    static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", RESULT_SUCCESS);
        return answer;
    }

    /** Success carrying content; a null content leaves the field out. */
    static JsonObject success(JsonElement content) {
        return success("content", content);
    }

    static JsonObject success(String field, JsonElement value) {
        JsonObject answer = success();
        if (value != null && !value.isJsonNull()) {
            answer.add(field, value);
        }
        return answer;
    }

    /** The text of a field, numbers as their text; null when absent, null or empty. */
    static String text(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            String text = value.getAsString();
            return text.isEmpty() ? null : text;
        }
        return value.toString();
    }

    /** The number of a field, also read from its text; fallback when absent or empty. */
    static double number(JsonObject o, String key, double fallback) throws RequestFailure {
        String text = text(o, key);
        if (text == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new RequestFailure(BAD_REQUEST, key + " 不是数字: " + text);
        }
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement value = o == null ? null : o.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        return "1".equals(primitive.getAsString()) || "true".equalsIgnoreCase(primitive.getAsString());
    }

    static String required(JsonObject o, String key, String name) throws Refusal {
        String text = text(o, key);
        if (text == null) {
            throw new Refusal(name + "不能为空");
        }
        return text;
    }

    /** Distance in metres between two coordinates (haversine). */
    static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
