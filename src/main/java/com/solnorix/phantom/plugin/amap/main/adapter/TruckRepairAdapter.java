/*
 * Shows truck-repair search results, labelling each row with its business tags or a default repair
 * label. For TIRE_SERVICE entries it also reads the JybdProperty extra and adds one inflated,
 * colored tag view per marketing and service tag into the row's tag layout. Each tag's color
 * string is parsed with a fallback resource color, and its outline background comes from the base
 * adapter's createRoundedBackground helper.
 */
package com.solnorix.phantom.plugin.amap.main.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.format.ColorFormatter;
import com.solnorix.phantom.plugin.amap.common.model.JybdProperty;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;

import java.util.List;

/**
 * 修车搜索结果适配器
 */
public class TruckRepairAdapter extends PoiAdapter<JybdProperty> {

    public TruckRepairAdapter(List<AbsPoi<?>> data, PoiItemListener listener) {
        super(data, listener);
    }

    @Override
    protected void setData(List<AbsPoi<?>> data) {
        // Appends every entry without an emptiness check, so the list passed in must not be null.
        for (AbsPoi<?> poi : data) {
            pois.add(poi);
        }
    }

    @Override
    protected void bindViewHolder(int position, PoiViewHolder holder, AbsPoi<?> poi) {
        holder.bizMain.setVisibility(View.VISIBLE);
        if (CollectionUtils.isEmpty(poi.bizTags)) {
            holder.bizMain.setText(R.string.label_truck_repair);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String bizTag : poi.bizTags) {
                sb.append(bizTag).append(" ");
            }
            holder.bizMain.setText(sb.toString());
        }
        // Holders are recycled, so old tag views are cleared first; without this a reused row
        // would keep the previous item's tags.
        holder.tagsLayout.removeAllViews();
        // A null extra hides the tag area; only TIRE_SERVICE entries have their extra cast to
        // JybdProperty, and marketing tags are added before service tags.
        if (poi.extra != null) {
            if ("TIRE_SERVICE".equals(poi.type)) {
                JybdProperty tire = (JybdProperty) poi.extra;
                if (tire.tag != null) {
                    if (!CollectionUtils.isEmpty(tire.tag.marketing_class)) {
                        holder.tagsLayout.setVisibility(View.VISIBLE);
                        addTagViews(holder, tire.tag.marketing_class, poi.type);
                    }
                    if (!CollectionUtils.isEmpty(tire.tag.service_class)) {
                        holder.tagsLayout.setVisibility(View.VISIBLE);
                        addTagViews(holder, tire.tag.service_class, poi.type);
                    }
                }
            }
        } else {
            holder.tagsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Tags missing either a name or a color are skipped, so a list of only such tags adds no views
     * even though the layout was made visible.
     */
    private void addTagViews(PoiViewHolder holder, List<JybdProperty.TagDef> tags, String type) {
        for (JybdProperty.TagDef tag : tags) {
            if (!TextUtils.isEmpty(tag.name) && !TextUtils.isEmpty(tag.color)) {
                holder.tagsLayout.addView(createTagView(tag.name, tag.color, type));
            }
        }
    }

    private View createTagView(String tag, String color, String type) {
        View view = inflater.inflate(R.layout.view_gas_station_property, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_gas_station_name);
        // Default color kept when the tag's color string cannot be parsed.
        int colorInt = AppContext.getContext().getResources().getColor(R.color.color_4888F9);
        try {
            // tire service colors already carry the '#' prefix
            String finalColor = ColorFormatter.format("TIRE_SERVICE".equals(type) ? "" : "#", color);
            // Color.parseColor throws IllegalArgumentException on a malformed string; the catch
            // leaves the default color in place.
            colorInt = Color.parseColor(finalColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setText(tag);
        tv.setTextColor(colorInt);
        // Text and outline share the tag color over a transparent fill; the 1dp and 3dp sizes are
        // converted to pixels for the current display density.
        tv.setBackground(createRoundedBackground(TRANSPARENT_COLOR, colorInt, DensityUtils.dip2px(context, 1), DensityUtils.dip2px(context, 3)));
        return view;
    }

}
