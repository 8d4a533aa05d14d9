/** Stand-in for the business server (GUIDE.md decision 7): the orders that the trade API groups share. */
package com.mb.lib.network.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Orders by id. An order is a JSON object: "status" (the YMMOrderNavStatus values: 1 to load,
 * 2 loading, 3 to unload, 4 unloading, 6 completed), "address" (entries with name, lat, lon,
 * type "start" or "end", and range when the place is not a precise address), "unloadCount"
 * (unload places done) and what the host's trade system gives with it ("unloadTotal",
 * "rapidRefundDeposit", "tapCallButton", "requisitions", "userId" of the driver who carries it,
 * and a place's "city" and "time" in ms). An order
 * the server has not seen starts at status 1 without addresses; {@link #putOrder} takes the
 * order data the host's trade system has (a test or setting gives it).
 */
public final class OrderStore {

    static final int GO_LOAD = 1;
    static final int LOADING = 2;
    static final int GO_UNLOAD = 3;
    static final int UNLOADING = 4;
    static final int COMPLETED = 6;

    static final String STAGE_LOAD = "load";
    static final String STAGE_UNLOAD = "unload";
    static final String STAGE_DONE = "done";

    /** A driver within this distance of a place counts as there. */
    static final double ARRIVAL_METERS = 500;
    /** Loading or unloading is accepted within this distance of the place. */
    static final double FENCE_METERS = 3000;

    private static final Map<String, JsonObject> ORDERS = new HashMap<>();

    private OrderStore() {
    }

    /** Stores the data of an order as the host's trade system has it (see the class comment). */
    public static void putOrder(String orderId, JsonObject order) {
        synchronized (BusinessServer.class) {
            JsonObject copy = order.deepCopy();
            copy.addProperty("orderId", orderId);
            if (!copy.has("status")) {
                copy.addProperty("status", GO_LOAD);
            }
            ORDERS.put(orderId, copy);
        }
    }

    static JsonObject order(String orderId) {
        JsonObject order = ORDERS.get(orderId);
        if (order == null) {
            order = new JsonObject();
            order.addProperty("orderId", orderId);
            order.addProperty("status", GO_LOAD);
            ORDERS.put(orderId, order);
        }
        return order;
    }

    static Iterable<JsonObject> orders() {
        return ORDERS.values();
    }

    static int status(JsonObject order) {
        return order.get("status").getAsInt();
    }

    static String stage(JsonObject order) {
        int status = status(order);
        if (status == GO_LOAD || status == LOADING) {
            return STAGE_LOAD;
        }
        if (status == COMPLETED) {
            return STAGE_DONE;
        }
        return STAGE_UNLOAD;
    }

    static int unloadCount(JsonObject order) {
        return order.has("unloadCount") ? order.get("unloadCount").getAsInt() : 0;
    }

    /** The place of the current stage (the next unload place when unloading), or null. */
    static JsonObject currentAddress(JsonObject order) {
        String stage = stage(order);
        if (STAGE_DONE.equals(stage)) {
            return null;
        }
        String type = STAGE_LOAD.equals(stage) ? "start" : "end";
        int wanted = STAGE_LOAD.equals(stage) ? 0 : unloadCount(order);
        int index = 0;
        for (JsonElement element : addresses(order)) {
            JsonObject address = element.getAsJsonObject();
            if (type.equals(BusinessServer.text(address, "type"))) {
                if (index == wanted) {
                    return address;
                }
                index++;
            }
        }
        return null;
    }

    static JsonArray addresses(JsonObject order) {
        JsonElement address = order.get("address");
        return address != null && address.isJsonArray() ? address.getAsJsonArray() : new JsonArray();
    }

    /**
     * Metres from the given position to the place of the current stage, or -1 when the place or
     * the position is unknown (0,0 is no position).
     */
    static double distanceToCurrent(JsonObject order, double lat, double lon) throws BusinessServer.RequestFailure {
        JsonObject address = currentAddress(order);
        if (address == null || (lat == 0 && lon == 0)) {
            return -1;
        }
        return BusinessServer.distanceMeters(lat, lon,
                BusinessServer.number(address, "lat", 0), BusinessServer.number(address, "lon", 0));
    }

    /** Notes that the driver is at the place of the current stage when the position is close enough. */
    static void notePosition(JsonObject order, double lat, double lon) throws BusinessServer.RequestFailure {
        double distance = distanceToCurrent(order, lat, lon);
        if (distance < 0 || distance > ARRIVAL_METERS) {
            return;
        }
        int status = status(order);
        if (status == GO_LOAD) {
            order.addProperty("status", LOADING);
        } else if (status == GO_UNLOAD) {
            order.addProperty("status", UNLOADING);
        }
    }

    static void markLoaded(JsonObject order) throws BusinessServer.Refusal {
        if (!STAGE_LOAD.equals(stage(order))) {
            throw new BusinessServer.Refusal("订单当前不能确认装货");
        }
        order.addProperty("status", GO_UNLOAD);
    }

    static void markUnloaded(JsonObject order) throws BusinessServer.Refusal {
        if (!STAGE_UNLOAD.equals(stage(order))) {
            throw new BusinessServer.Refusal("订单当前不能确认卸货");
        }
        int done = unloadCount(order) + 1;
        order.addProperty("unloadCount", done);
        int total = order.has("unloadTotal") ? order.get("unloadTotal").getAsInt() : 1;
        order.addProperty("status", done >= total ? COMPLETED : GO_UNLOAD);
    }
}
