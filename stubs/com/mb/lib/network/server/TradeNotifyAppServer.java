/** Stand-in for the business server (GUIDE.md decision 7): the trade-notify-app API group (an order's navigation status and its changes, a carpool's orders). */
package com.mb.lib.network.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * /trade-notify-app/app/fence (reached through the nav-route-web proxy): the navigation status of
 * an order, with its places and the buttons of its status dialog (its next step, then a cancel
 * without a command) and the dialog's tip; waybillChange carries out that step
 * (action "load" or "unload") and answers the new status. /app/carpool/moreAddress answers the
 * next place of each order under way that the user carries.
 */
final class TradeNotifyAppServer implements BusinessServer.ApiGroup {

    static final String WAYBILL_CHANGE = "/trade-notify-app/app/fence/waybillChange";

    private static final String[] STATUS_TEXT = {"", "去装货", "装货中", "去卸货", "卸货中", "已卸货", "已完成"};

    @Override
    public JsonObject answer(String path, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        switch (path) {
            case "/app/fence/queryNavigationStatus/v2":
                return BusinessServer.success(status(order(body)));
            case "/app/fence/waybillChange": {
                JsonObject order = order(body);
                String action = BusinessServer.required(body, "action", "操作");
                if (OrderStore.STAGE_LOAD.equals(action)) {
                    OrderStore.markLoaded(order);
                } else if (OrderStore.STAGE_UNLOAD.equals(action)) {
                    OrderStore.markUnloaded(order);
                } else {
                    throw new BusinessServer.Refusal("不支持的操作: " + action);
                }
                return BusinessServer.success(status(order));
            }
            case "/app/carpool/moreAddress":
                return BusinessServer.success(moreAddress(body));
            default:
                throw BusinessServer.notFound("/trade-notify-app" + path);
        }
    }

    /**
     * The requested order and the user's other orders under way (the order's userId), each with
     * its next place: type 1 to load, 2 to unload, the place's city, name, position and time;
     * sorted by time.
     */
    private static JsonArray moreAddress(JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        String userId = BusinessServer.required(body, "userId", "用户");
        String orderId = BusinessServer.required(body, "orderId", "订单号");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject order : OrderStore.orders()) {
            String id = BusinessServer.text(order, "orderId");
            JsonObject place = OrderStore.currentAddress(order);
            if (place == null || !(orderId.equals(id) || userId.equals(BusinessServer.text(order, "userId")))) {
                continue;
            }
            boolean load = OrderStore.STAGE_LOAD.equals(OrderStore.stage(order));
            long time = (long) BusinessServer.number(place, "time", 0);
            JsonObject entry = new JsonObject();
            entry.addProperty("type", load ? 1 : 2);
            entry.addProperty("orderId", id);
            entry.addProperty("time", time);
            if (time > 0) {
                entry.addProperty("timeStr", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
            }
            entry.addProperty(load ? "loadCity" : "unloadCity", BusinessServer.text(place, "city"));
            entry.addProperty("address", BusinessServer.text(place, "name"));
            entry.addProperty("latitude", BusinessServer.number(place, "lat", 0));
            entry.addProperty("longitude", BusinessServer.number(place, "lon", 0));
            entries.add(entry);
        }
        entries.sort(Comparator.comparingLong((JsonObject e) -> e.get("time").getAsLong())
                .thenComparing(e -> e.get("orderId").getAsString()));
        JsonArray content = new JsonArray();
        entries.forEach(content::add);
        return content;
    }

    private static JsonObject order(JsonObject body) throws BusinessServer.Refusal {
        return OrderStore.order(BusinessServer.required(body, "orderId", "订单号"));
    }

    private static JsonObject status(JsonObject order) {
        int status = OrderStore.status(order);
        JsonObject content = new JsonObject();
        content.addProperty("status", status);
        if (status > 0 && status < STATUS_TEXT.length) {
            content.addProperty("statusDesc", STATUS_TEXT[status]);
        }
        content.add("address", OrderStore.addresses(order).deepCopy());
        JsonArray buttons = new JsonArray();
        String stage = OrderStore.stage(order);
        if (!OrderStore.STAGE_DONE.equals(stage)) {
            boolean load = OrderStore.STAGE_LOAD.equals(stage);
            JsonObject param = new JsonObject();
            param.addProperty("orderId", BusinessServer.text(order, "orderId"));
            param.addProperty("action", stage);
            JsonObject button = new JsonObject();
            button.addProperty("buttonName", load ? "确认装货" : "确认卸货");
            button.addProperty("buttonUrl", WAYBILL_CHANGE);
            button.add("param", param);
            buttons.add(button);
            JsonObject cancel = new JsonObject();
            cancel.addProperty("buttonName", "取消");
            buttons.add(cancel);
            content.addProperty("bottomButtonName", load ? "确认装货" : "确认卸货");
            content.addProperty("tips", load ? "到达装货地后请确认装货" : "到达卸货地后请确认卸货");
        }
        content.add("buttons", buttons);
        return content;
    }
}
