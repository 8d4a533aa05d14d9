/*
 * Persists the driver's order id, type and status in the "map_ymm_driver" preference store,
 * opening the store anew on every call. Status is stored as JSON, and an empty string stands for
 * no status. hasOngoingOrder needs both a stored status and a non-empty order id.
 */
package com.mb.lib.nav.lib.common.dialog.nav.ordernavi;

import android.text.TextUtils;

import com.mb.lib.nav.lib.base.log.NavLog;
import com.mb.lib.nav.lib.common.bean.ordernavi.YmmOrderStatus;
import com.solnorix.json.JsonHelper;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.io.PreferenceStore;

public class DriverOrderStore {

    public void saveOrderId(String id) {
        PreferenceStore.open(AppContext.getContext(), "map_ymm_driver").putString("order_id", id);
    }

    public String getOrderId() {
        return PreferenceStore.open(AppContext.getContext(), "map_ymm_driver").getString("order_id");
    }

    public void saveOrderType(int type) {
        PreferenceStore.open(AppContext.getContext(), "map_ymm_driver").putInt("order_type", type);
    }

    public int getOrderType() {
        return PreferenceStore.open(AppContext.getContext(), "map_ymm_driver").getInt("order_type");
    }

    public void saveOrderStatus(YmmOrderStatus statusModel) {
        // A null status is written as an empty string, which getOrderStatus then reads back as
        // null.
        if (statusModel == null) {
            PreferenceStore.open(AppContext.getContext(), "map_ymm_driver").putString("order_status", "");
        } else {
            PreferenceStore.open(AppContext.getContext(), "map_ymm_driver").putString("order_status", JsonHelper.getInstance().toJson(statusModel));
        }
    }

    public YmmOrderStatus getOrderStatus() {
        String orderJson = PreferenceStore.open(AppContext.getContext(), "map_ymm_driver").getString("order_status");
        if (!TextUtils.isEmpty(orderJson)) {
            return JsonHelper.getInstance().fromJson(orderJson, YmmOrderStatus.class);
        }
        return null;
    }

    /**
     * Any stored status counts, whatever its content; the result depends only on whether one was
     * saved.
     */
    public boolean hasPushOrder() {
        if (getOrderStatus() != null) {
            NavLog.logVerbose("true", "isYmmPushOrder-------------------");
            return true;
        }
        return false;
    }

    public boolean hasOngoingOrder() {
        // Both conditions must hold, so clearing either the status or the id ends the ongoing
        // state.
        return hasPushOrder() && !TextUtils.isEmpty(getOrderId());
    }
}
