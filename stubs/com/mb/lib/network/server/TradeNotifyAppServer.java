/** Stand-in for the business server (GUIDE.md decision 7): the trade-notify-app API group (an order's navigation status and its changes). */
package com.mb.lib.network.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * /trade-notify-app/app/fence (reached through the nav-route-web proxy): the navigation status of
 * an order, with its places and the button for its next step; waybillChange carries out that step
 * (action "load" or "unload") and answers the new status.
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
            default:
                throw BusinessServer.notFound("/trade-notify-app" + path);
        }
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
            content.addProperty("bottomButtonName", load ? "确认装货" : "确认卸货");
        }
        content.add("buttons", buttons);
        return content;
    }
}
