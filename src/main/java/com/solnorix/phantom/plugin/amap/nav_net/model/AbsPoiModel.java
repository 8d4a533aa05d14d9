/*
 * Response of MapOkApi.getBizPoi; its content list is turned into a list of numbered POIs.
 */
package com.solnorix.phantom.plugin.amap.nav_net.model;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户POI列表: the POIs found, nearest first; each extra is still untyped JSON.
 */
public class AbsPoiModel extends BaseResponse {
    public List<AbsPoi<Object>> content;

    /**
     * The POIs with their place in the list (position, from 0).
     */
    public List<AbsPoi<?>> convertToAbsPoiList() {
        // A null content list gives an empty list, not null.
        List<AbsPoi<?>> list = new ArrayList<>();
        if (content != null) {
            for (AbsPoi<Object> poi : content) {
                if (poi != null) {
                    // Positions count only the entries kept, so nulls leave no gaps: content [a,
                    // null, b] gives a at 0 and b at 1. The POI objects are numbered in place, not
                    // copied.
                    poi.position = list.size();
                    list.add(poi);
                }
            }
        }
        return list;
    }
}
