/** Stand-in for the business server (GUIDE.md decision 7): the trade-order-requisition-app API group (requests to change an order). */
package com.mb.lib.network.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * /trade-order-requisition-app/orderModify: a change request of an order, from the requests the
 * order came with ("requisitions", by requisition id); an unknown one answers without data.
 */
final class TradeOrderRequisitionServer implements BusinessServer.ApiGroup {

    @Override
    public JsonObject answer(String path, JsonObject body) throws BusinessServer.RequestFailure, BusinessServer.Refusal {
        if (!"/orderModify/queryRequisitionInfo".equals(path)) {
            throw BusinessServer.notFound("/trade-order-requisition-app" + path);
        }
        long orderId = (long) BusinessServer.number(body, "orderId", 0);
        if (orderId <= 0) {
            throw new BusinessServer.Refusal("订单号不能为空");
        }
        String requisitionId = BusinessServer.text(body, "requisitionId");
        JsonElement requisitions = OrderStore.order(String.valueOf(orderId)).get("requisitions");
        if (requisitionId == null || requisitions == null || !requisitions.isJsonObject()) {
            return BusinessServer.success();
        }
        JsonElement data = requisitions.getAsJsonObject().get(requisitionId);
        return BusinessServer.success("data", data == null ? null : data.deepCopy());
    }
}
