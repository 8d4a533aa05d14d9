/*
 * Wraps a response whose content field holds a JSON string; getContent parses that string into a
 * list of carpool order entities on each call.
 */
package com.mb.lib.nav.lib.common.bean.ordernavi;

import com.google.gson.reflect.TypeToken;
import com.mb.lib.nav.lib.common.dialog.nav.ordernavi.CarpoolOrderDialog;
import com.solnorix.json.JsonHelper;

import java.lang.reflect.Type;
import java.util.List;

public class FetchMoreOrderModel {
    public String content;


    public List<CarpoolOrderDialog.OrderEntity> getContent() {
        Type type = new TypeToken<List<CarpoolOrderDialog.OrderEntity>>() {
        }.getType();
        return JsonHelper.getInstance().fromJson(content, type);
    }
}
