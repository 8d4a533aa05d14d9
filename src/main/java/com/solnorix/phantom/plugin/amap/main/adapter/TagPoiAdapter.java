/*
 * Shows generic business POIs in the shared row layout. The base class binds the common fields,
 * and this class only fills bizMain, either with the poi's business tags or, when there are none,
 * with the emptyText given at construction.
 */
package com.solnorix.phantom.plugin.amap.main.adapter;

import android.view.View;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.common.model.BusiPoiCommon;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.List;

public class TagPoiAdapter extends PoiAdapter<BusiPoiCommon> {
    private final String emptyText;

    public TagPoiAdapter(String emptyText, List<AbsPoi<?>> datas, PoiItemListener listener) {
        super(datas, listener);
        // Assigned after super returns, so emptyText is still null while setData runs; setData
        // does not read it.
        this.emptyText = emptyText;
    }

    @Override
    protected void setData(List<AbsPoi<?>> datas) {
        if (!CollectionUtils.isEmpty(datas)) {
            pois.addAll(datas);
        }
    }

    @Override
    protected void bindViewHolder(int position, PoiViewHolder holder, AbsPoi<?> poi) {
        holder.bizMain.setVisibility(View.VISIBLE);
        // Each tag is followed by one space, so ["a","b"] shows "a b ".
        if (CollectionUtils.isEmpty(poi.bizTags)) {
            holder.bizMain.setText(emptyText);
        } else {
            StringBuilder builder = new StringBuilder();
            for (String tag : poi.bizTags) {
                builder.append(tag).append(" ");
            }
            holder.bizMain.setText(builder.toString());
        }
    }
}
