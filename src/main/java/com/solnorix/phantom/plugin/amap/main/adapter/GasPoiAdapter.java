/*
 * Fills the shared POI row with fuel-station details. PoiAdapter.getView binds the common fields
 * and then calls bindViewHolder here. That method reads the GasStation held in each poi's extra to
 * show the sort badge, star rating, prices, coloured property tags and promotion texts, and
 * records an exposure event for partner stations. Rows are recycled, so views shown for one
 * station are hidden again when the next one lacks that data.
 */
package com.solnorix.phantom.plugin.amap.main.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.common.model.GasStation;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;

import java.math.BigDecimal;
import java.util.List;

public class GasPoiAdapter extends PoiAdapter<GasStation> {

    public GasPoiAdapter(List<AbsPoi<?>> datas, PoiItemListener listener) {
        super(datas, listener);
    }

    @Override
    protected void setData(List<AbsPoi<?>> datas) {
        // Null or empty input leaves pois empty. This runs from the PoiAdapter constructor before
        // context and inflater are set, so it may touch only pois.
        if (!CollectionUtils.isEmpty(datas)) {
            pois.addAll(datas);
        }
    }

    @Override
    protected void bindViewHolder(int position, PoiViewHolder holder, AbsPoi<?> poi) {
        // Without extra, only the rating and price layouts are hidden. When extra is present it
        // must be a GasStation, because it is cast.
        if (poi.extra != null) {
            GasStation station = (GasStation) poi.extra;
            // Only the first sort tag is shown, and its text also picks the badge background
            // through getRateIcon.
            if (station.sortTagList != null && station.sortTagList.size() > 0) {
                String rateType = station.sortTagList.get(0);
                holder.rateType.setVisibility(View.VISIBLE);
                holder.rateType.setBackgroundResource(getRateIcon(rateType));
                holder.rateType.setText(station.sortTagList.get(0));
            } else {
                holder.rateType.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(station.starLevel)) {
                // Rounds the star level half up to one decimal, so "4.25" becomes 4.3, which feeds
                // both the stars and the score text. starLevel must parse as a number, or
                // Float.valueOf throws.
                float score = Float.valueOf(station.starLevel);
                BigDecimal bigDecimal = new BigDecimal(score);
                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                holder.ratingBar.setStar(bigDecimal.floatValue());
                holder.ratingScore.setText(String.valueOf(bigDecimal.floatValue()));
                holder.ratingLayout.setVisibility(View.VISIBLE);
            } else {
                holder.ratingLayout.setVisibility(View.GONE);
            }
            holder.discountPrice.setText(station.salePrice);
            holder.priceLayout.setVisibility(TextUtils.isEmpty(station.salePrice) ? View.GONE : View.VISIBLE);
            // A recycled row still holds the previous station's tags, so they are removed before
            // new ones are added.
            holder.tagsLayout.removeAllViews();
            if (station.resource != null && station.resource.blockList != null && station.resource.blockList.size() > 0) {
                holder.tagsLayout.setVisibility(View.VISIBLE);
                for (GasStation.Block block : station.resource.blockList) {
                    // A block is shown only when it has both a colour and a title. The layout
                    // stays visible even if every block is skipped.
                    if (!TextUtils.isEmpty(block.rgb) && !TextUtils.isEmpty(block.title)) {
                        holder.tagsLayout.addView(createPropertyView(block.title, block.rgb));
                    }
                }
            } else {
                holder.tagsLayout.setVisibility(View.GONE);
            }
        } else {
            holder.ratingLayout.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
        }
        if (poi != null) {
            // isPartner must equal "1" exactly for the partner badge and the exposure events.
            holder.rateTypeNew.setVisibility(TextUtils.equals(poi.isPartner, "1") ? View.VISIBLE : View.GONE);
            if (TextUtils.equals(poi.isPartner, "1")) {
                // Exposure is recorded on every bind, so a row scrolled back into view reports
                // again; the first row uses its own event name.
                if (position == 0) {
                    EventTracker.trackExposure("navigation_shouye", "petrolStation_firstRecommend");
                } else {
                    EventTracker.trackExposure("navigation_shouye", "recommendPetrolStation");
                }
            }
            GasStation station = (GasStation) poi.extra;
            if (station != null) {
                // The new price layout appears when either price is present. With neither, only
                // that layout is hidden, and oldPriceLayout keeps its previous state.
                if (!TextUtils.isEmpty(station.discountPrice) || !TextUtils.isEmpty(station.salePrice)) {
                    holder.oldPriceLayout.setVisibility(View.GONE);
                    holder.newPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.newPriceLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(station.discountPrice)) {
                    holder.mbPrice.setText(station.discountPrice);
                }
                holder.mbPriceLayout.setVisibility(TextUtils.isEmpty(station.discountPrice) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(station.salePrice)) {
                    holder.gasPrice.setText(station.salePrice);
                    // The sale price is drawn struck through, next to the discount price that is
                    // shown in mbPrice.
                    holder.gasPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                holder.gasPrice.setVisibility(TextUtils.isEmpty(station.salePrice) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(station.fetures)) {
                    holder.futureText.setText(station.fetures);
                }
                holder.futureText.setVisibility(TextUtils.isEmpty(station.fetures) ? View.GONE : View.VISIBLE);
            }
            // The first bizTag goes to promotionMb and the second to promotionGas; any further
            // tags are not shown.
            holder.promotionLayout.setVisibility(CollectionUtils.isEmpty(poi.bizTags) ? View.GONE : View.VISIBLE);
            if (!CollectionUtils.isEmpty(poi.bizTags)) {
                if (poi.bizTags.size() > 0 && !TextUtils.isEmpty(poi.bizTags.get(0))) {
                    holder.promotionMb.setText(poi.bizTags.get(0));
                    holder.promotionMb.setVisibility(View.VISIBLE);
                } else {
                    holder.promotionMb.setVisibility(View.GONE);
                }
                if (poi.bizTags.size() > 1 && !TextUtils.isEmpty(poi.bizTags.get(1))) {
                    holder.promotionGas.setText(poi.bizTags.get(1));
                    holder.promotionGas.setVisibility(View.VISIBLE);
                } else {
                    holder.promotionGas.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A POI row bound by another list (the keyword results): a partner station's exposure is
     * tracked as this list tracks it.
     */
    static void onPoiBound(AbsPoi<?> poi) {
        if (TextUtils.equals(poi.isPartner, "1")) {
            EventTracker.trackExposure("navigation_shouye", "recommendPetrolStation");
        }
    }

    /**
     * Builds one coloured tag. rgb is hex without the leading '#', so "ff6600" becomes "#ff6600";
     * a value that Color.parseColor rejects keeps the #4888f9 default. The text and a 1dp border
     * share that colour over a transparent fill with 3dp corners.
     */
    private View createPropertyView(String name, String rgb) {
        View v = inflater.inflate(R.layout.view_gas_station_property, null);
        TextView text = v.findViewById(R.id.tv_gas_station_name);
        int color = Color.parseColor("#4888f9");
        try {
            color = Color.parseColor("#" + rgb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        text.setText(name);
        text.setTextColor(color);
        GradientDrawable drawable = createRoundedBackground(TRANSPARENT_COLOR, color, DensityUtils.dpToPx(context, 1), DensityUtils.dpToPx(context, 3));
        text.setBackground(drawable);
        return v;
    }

    private int getRateIcon(String rateType) {
        int rateIcon;
        // Maps the sort tag text to a badge by comparing it with localised string resources. The
        // price tag matches by containment, and any other value, including an empty one, also gets
        // the price icon.
        if (context.getString(R.string.temp_gas_sale).equals(rateType)) {
            rateIcon = R.drawable.icon_gas_rate_type_sale;
        } else if (context.getString(R.string.temp_gas_distance).equals(rateType)) {
            rateIcon = R.drawable.icon_gas_rate_type_distance;
        } else if (context.getString(R.string.temp_gas_influence).equals(rateType)) {
            rateIcon = R.drawable.icon_gas_rate_type_influence;
        } else if (!TextUtils.isEmpty(rateType) && rateType.contains(context.getString(R.string.temp_gas_price))) {
            rateIcon = R.drawable.icon_gas_rate_type_price;
        } else {
            rateIcon = R.drawable.icon_gas_rate_type_price;
        }
        return rateIcon;
    }
}
