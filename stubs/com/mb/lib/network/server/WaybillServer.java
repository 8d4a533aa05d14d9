/** Stand-in for the business server (GUIDE.md decision 7): the waybill API group of trade-tm-app and sd-tms-server (loading and unloading confirmations). */
package com.mb.lib.network.server;

import com.google.gson.JsonObject;

/**
 * /trade-tm-app/waybill and /sd-tms-server/waybill (the same operations on two hosts): the
 * driver confirms loading or unloading of an order, which moves the order on; the pre-check says
 * whether the operation may go ahead from where the driver is.
 */
final class WaybillServer implements BusinessServer.ApiGroup {

    @Override
    public JsonObject answer(String path, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        switch (path) {
            case "/waybill/confirmLoaded":
                OrderStore.markLoaded(order(body));
                return BusinessServer.success();
            case "/waybill/confirmOrderUnload":
                OrderStore.markUnloaded(order(body));
                return BusinessServer.success();
            case "/waybill/waybillOperationPreProcess": {
                check(order(body), body);
                JsonObject answer = BusinessServer.success();
                // 1: the operation may be sent as it is.
                answer.addProperty("preProcessType", 1);
                return answer;
            }
            case "/waybill/waybillOperation": {
                JsonObject order = order(body);
                String button = check(order, body);
                if (NavDataWebServer.LOAD_BUTTON.equals(button)) {
                    OrderStore.markLoaded(order);
                } else {
                    OrderStore.markUnloaded(order);
                }
                return BusinessServer.success();
            }
            default:
                throw BusinessServer.notFound("/waybill" + path);
        }
    }

    private static JsonObject order(JsonObject body) throws BusinessServer.Refusal {
        return OrderStore.order(BusinessServer.required(body, "orderId", "订单号"));
    }

    /**
     * The operation must be the one of the order's current stage, and a driver with a position
     * must be within the fence of that stage's place. Returns the operation's button type.
     */
    private static String check(JsonObject order, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        String button = BusinessServer.required(body, "confirmTypeStr", "操作类型");
        String stage = OrderStore.stage(order);
        String expected = OrderStore.STAGE_LOAD.equals(stage) ? NavDataWebServer.LOAD_BUTTON
                : OrderStore.STAGE_UNLOAD.equals(stage) ? NavDataWebServer.UNLOAD_BUTTON : null;
        if (!button.equals(expected)) {
            throw new BusinessServer.Refusal("订单状态已变更，请刷新后重试");
        }
        double lat = BusinessServer.number(body, "locationLat", 0);
        double lon = BusinessServer.number(body, "locationLon", 0);
        double distance = OrderStore.distanceToCurrent(order, lat, lon);
        if (distance > OrderStore.FENCE_METERS) {
            throw new BusinessServer.Refusal("距离目的地" + Math.round(distance / 1000) + "公里，请到达后再操作");
        }
        return button;
    }
}
