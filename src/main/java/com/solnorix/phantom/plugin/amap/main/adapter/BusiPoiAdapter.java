/*
 * Lists business POIs of type BusiPoiCommon through the shared POI adapter, appending the given
 * list to the inherited pois collection only when it is non-empty. Each bound item first gets the
 * base adapter's handling and is then passed to GasPoiAdapter's static onPoiBound hook.
 */
package com.solnorix.phantom.plugin.amap.main.adapter;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.common.model.BusiPoiCommon;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.List;

public class BusiPoiAdapter extends PoiAdapter<BusiPoiCommon> {

    public BusiPoiAdapter(List<AbsPoi<?>> data, PoiItemListener listener) {
        super(data, listener);
    }

    @Override
    protected void setData(List<AbsPoi<?>> data) {
        if (!CollectionUtils.isEmpty(data)) {
            pois.addAll(data);
        }
    }

    @Override
    protected void onItemBound(AbsPoi<?> poi) {
        super.onItemBound(poi);
        GasPoiAdapter.onPoiBound(poi);
    }

    @Override
    protected void bindViewHolder(int position, PoiViewHolder holder, AbsPoi<?> poi) {
    }
}
