/*
 * Sends a left or right choice on a restriction item to the server. Only after a successful reply
 * does it update the item's selection flags and opType in place and notify the callback. Clicking
 * the side that is already selected sends nothing, and on error the item stays unchanged and the
 * callback is not called.
 */
package com.mb.lib.nav.lib.common.refactor;

import com.mb.lib.nav.lib.base.locator.NavServiceLocator;
import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.common.api.ApiComm;
import com.mb.lib.nav.lib.common.api.req.PgcUpdateRequest;
import com.mb.lib.nav.lib.common.api.rsp.EmptyResponse;
import com.mb.lib.nav.lib.common.api.rsp.LimitInfoModel;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.solnorix.utils.AppContext;

/**
 * 点击更新到服务器
 * <p>
 * 需要调用optUpdateReuqest接口<br>
 * 点击左选项，opType传2<br>
 * 点击右选项，opType传3<br>
 */
public class PgcSelectUpdater {

    public interface UpdateCallback {
        void onUpdated(LimitInfoModel.LimitItem item);
    }

    public static void updateSelection(LimitInfoModel.LimitItem item, UpdateCallback callback) {
        // Position 1 is the left option and 2 the right; clicking the side that is already
        // selected returns early with no request and no callback.
        if (item.position == 1 && item.isLeftSelect) {
            return;
        }
        if (item.position == 2 && item.isRightSelect) {
            return;
        }

        PgcUpdateRequest req = new PgcUpdateRequest();
        req.id = item.id;
        // Any position other than 1 is sent as "3", the right option, e.g. position 2 gives "3".
        req.opType = item.position == 1 ? "2" : "3";
        NavServiceLocator.getService(ApiComm.class)
                .optUpdateReuqest(req).enqueue(new CallbackAdapter<EmptyResponse>(AppContext.getContext()) {
            @Override
            public void onSuccess(EmptyResponse response) {
                // Both branches leave the clicked side selected and the other cleared. With no
                // earlier choice, any position other than 1 counts as right; with a choice already
                // made, only positions 1 and 2 change the flags.
                if (!item.isLeftSelect && !item.isRightSelect) {
                    //均未选择的状态
                    if (item.position == 1) {
                        //点击左侧
                        item.opType = "2";
                        item.isLeftSelect = true;
                        item.isRightSelect = false;
                    } else {
                        //点击右侧
                        item.opType = "3";
                        item.isLeftSelect = false;
                        item.isRightSelect = true;
                    }
                } else {
                    //已有选择的状态，按点击位置切换
                    if (item.position == 1) {
                        item.opType = "2";
                        item.isLeftSelect = true;
                        item.isRightSelect = false;
                    } else if (item.position == 2) {
                        item.opType = "3";
                        item.isLeftSelect = false;
                        item.isRightSelect = true;
                    }
                }
                // The callback may be null; the item it receives is the same object changed above.
                if (callback != null) {
                    callback.onUpdated(item);
                }
            }

            @Override
            public void onError(Call call, ErrorInfo info) {
            }
        });
    }
}
