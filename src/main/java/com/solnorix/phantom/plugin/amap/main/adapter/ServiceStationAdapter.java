/*
 * Shows service-area search results typed as BusiPoiCommon: setData appends a non-empty list to
 * the inherited pois collection, and bindViewHolder makes the bizMain label visible and fills it
 * with business tags or a default service-area label.
 */
package com.solnorix.phantom.plugin.amap.main.adapter;

import android.view.View;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.common.model.BusiPoiCommon;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.List;

/**
 * 服务区搜索结果适配
 */
public class ServiceStationAdapter extends PoiAdapter<BusiPoiCommon> {

    public ServiceStationAdapter(List<AbsPoi<?>> data, PoiItemListener listener) {
        super(data, listener);
    }

    @Override
    protected void setData(List<AbsPoi<?>> data) {
        if (!CollectionUtils.isEmpty(data)) {
            pois.addAll(data);
        }
    }

    @Override
    protected void bindViewHolder(int position, PoiViewHolder holder, AbsPoi<?> poi) {
        holder.bizMain.setVisibility(View.VISIBLE);
        // With no tags the fixed label is used; otherwise each tag is followed by one space, so
        // tags ["A","B"] render as "A B " including the trailing space.
        if (CollectionUtils.isEmpty(poi.bizTags)) {
            holder.bizMain.setText(R.string.label_service_station);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String bizTag : poi.bizTags) {
                sb.append(bizTag).append(" ");
            }
            holder.bizMain.setText(sb.toString());
        }
    }

}
