/** Stand-in for the business server (GUIDE.md decision 7): the trade-om-app API group (an order's contacts). */
package com.mb.lib.network.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * /trade-om-app/order: what the call button of an order does, from the contact data the order
 * came with ("tapCallButton"); an order without contact data answers without it.
 */
final class TradeOmAppServer implements BusinessServer.ApiGroup {

    @Override
    public JsonObject answer(String path, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        if (!"/order/cargoMultiContactRoute".equals(path)) {
            throw BusinessServer.notFound("/trade-om-app" + path);
        }
        JsonObject order = OrderStore.order(BusinessServer.required(body, "orderId", "订单号"));
        JsonElement button = order.get("tapCallButton");
        if (button == null || !button.isJsonObject()) {
            return BusinessServer.success();
        }
        JsonObject info = new JsonObject();
        info.add("tapCallButton", button.deepCopy());
        return BusinessServer.success("info", info);
    }
}
