/*
 * Base list adapter for POI rows that share one layout. The constructor hands the incoming list to
 * the subclass's setData, numbers the rows, and stores the listener, application context and
 * inflater. getView reuses rows through PoiViewHolder, binds the image, numbered name,
 * straight-line distance, address and selection highlight, and wires the click handlers. It then
 * lets the subclass's bindViewHolder fill its own fields. Row clicks go through handlePoiAction,
 * which uses type and channel to choose between opening a jump URL, opening a web page and asking
 * the listener to navigate.
 */
package com.solnorix.phantom.plugin.amap.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mb.lib.nav.biz.poi.AbsPoi;
import com.mb.lib.nav.lib.common.manager.MapFacade;
import com.mb.lib.nav.lib.common.router.NavRouter;
import com.mb.lib.nav.lib.common.util.TimeFormatUtils;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.format.ColorFormatter;
import com.solnorix.phantom.plugin.amap.base.osgi.RouterUtil;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.common.model.GasStation;
import com.solnorix.phantom.plugin.amap.common.widget.RatingBar;
import com.solnorix.phantom.plugin.amap.env.EnvConfig;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.display.DensityUtils;
import com.lorvonix.lib.loader.ImageLoader;
import com.lorvonix.lib.loader.ImageRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class PoiAdapter<T> extends BaseAdapter {
    protected PoiItemListener listener;
    /**
     * Fully transparent white, used by subclasses as the fill behind outlined tags.
     */
    protected static final int TRANSPARENT_COLOR = Color.parseColor("#00FFFFFF");
    protected LayoutInflater inflater;
    /**
     * Filled only by setData overrides; getCount, getItem, getItemId and getView all index into
     * it.
     */
    protected List<AbsPoi<?>> pois = new ArrayList<>();
    protected Context context;

    @Override
    public Object getItem(int position) {
        return getPoi(position);
    }

    public PoiAdapter(List<AbsPoi<?>> datas, PoiItemListener listener) {
        if (datas != null) {
            // setData runs before listener, context and inflater are assigned below, and before
            // any subclass field is set. Overrides may therefore rely only on pois.
            setData(datas);
        }
        this.listener = listener;
        this.context = AppContext.getContext();
        this.inflater = LayoutInflater.from(context);
        // Must follow setData so that the numbering covers the rows just loaded.
        buildPoiMap();
    }

    /**
     * Numbers rows from 1 in list order, so the third poi gets sortNumber 3, which getItemId later
     * returns. Rows added to pois after construction are not numbered by this pass.
     */
    private void buildPoiMap() {
        int number = 0;
        HashMap poiMap = new HashMap<>();
        for (AbsPoi<?> poi : pois) {
            number++;
            poi.sortNumber = number;
            poiMap.put("type", poi.type);
            String id = poi.id;
            String channel = poi.channel;
            if (!TextUtils.isEmpty(channel)) {
                // For the JYBD and HCB_GAS channels the recorded id is referId rather than id.
                switch (poi.channel) {
                    case "JYBD":
                    case "HCB_GAS":
                        id = poi.referId;
                        break;
                }
            }
            poiMap.put("channel", poi.channel);
            poiMap.put("id", id);
        }
    }

    protected abstract void setData(List<AbsPoi<?>> data);

    @Override
    public int getCount() {
        return pois.size();
    }

    public AbsPoi<?> getPoi(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the numbering done at construction, so position 0 normally has id 1.
        return pois.get(position).sortNumber;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PoiViewHolder holder;
        View view;
        // A new row is inflated and its holder is stored as the view tag; a recycled row gets its
        // holder back from that tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_map_bottom_poi_detail, parent, false);
            holder = new PoiViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PoiViewHolder) view.getTag();
        }
        final AbsPoi<?> poi = pois.get(position);
        // Map, toll, service-area and entry/exit types show no picture. Every other type loads
        // poi.image with 8dp rounded corners and a default icon if loading fails.
        if ("TYPE_AMAP".equals(poi.type) || "TOLL_STATION".equals(poi.type) ||
                "SERVICE_AREA".equals(poi.type) || "ENTRY_EXIT".equals(poi.type)) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.with(context).load(poi.image)
                    .diskCacheStrategy(ImageRequest.DiskCacheStrategy.RESULT)
                    .errorPlaceHolder(R.drawable.icon_biz_img_default)
                    .round(DensityUtils.dpToPxSize(context, 8))
                    .into(holder.image);
        }
        // The number shown is position + 1, so the first row is labelled 1.
        holder.name.setText(ColorFormatter.format(
                position + 1, ".", poi.name
        ));
        // Distance is the straight line from the listener's current location to the poi's lat/lon,
        // formatted as kilometres with the localised unit.
        holder.distance.setText(ColorFormatter.format(TimeFormatUtils.formatKilometers(MapFacade.getMapUtil2().calculateLineDistance(listener.getCurrentLocation(), new MBLatLng(poi.lat, poi.lon))), context.getString(R.string.navi_unit_km)));
        holder.address.setText(poi.address);
        holder.addressSplit.setVisibility(TextUtils.isEmpty(poi.address) ? View.GONE : View.VISIBLE);
        // getSelectedColor is compared with the row position, so it must return the selected row
        // index. That row gets the light highlight and every other row is white.
        holder.parentLayout.setBackgroundColor(listener.getSelectedColor() == position ?
                context.getResources().getColor(R.color.color_E8F2FF) :
                context.getResources().getColor(R.color.white));
        // The poi is stored on the view and read back in onClick, so a recycled row acts on the
        // poi bound most recently.
        holder.parentLayout.setTag(poi);
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbsPoi<?> poi = (AbsPoi<?>) v.getTag();
                // The subclass hook runs before the type-based action.
                onItemBound(poi);
                handlePoiAction(poi, position);
            }
        });
        holder.goThereLayout.setTag(poi);
        holder.goThereLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbsPoi<?> poi = (AbsPoi<?>) v.getTag();
                if (listener != null) {
                    // The go-there button reports onPoiClick, unlike the row click, which may call
                    // onPoiNavigate or open a URL.
                    listener.onPoiClick(poi);
                }
            }
        });
        // Called last, after the shared fields, with the same holder and poi.
        bindViewHolder(position, holder, poi);
        return view;
    }

    /**
     * Border width and corner radius are in pixels, so callers convert from dp first.
     */
    protected GradientDrawable createRoundedBackground(int fillColor, int borderColor, int borderWidth, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(borderWidth, borderColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * Handles a click on a POI item according to its type and channel.
     */
    protected void handlePoiAction(AbsPoi<?> poi,int position) {
        // A null type falls through to the default branch, which then decides by channel.
        switch (poi.type == null ? "" : poi.type) {
            case "TYPE_AMAP":
                // Clicking a TYPE_AMAP row does nothing.
                break;
            case "TOLL_STATION":
            case "SERVICE_AREA":
            case "ENTRY_EXIT":
                listener.onPoiNavigate(poi);
                break;
            case "GAS_STATION":
            case "CNG_STATION":
            case "MIXED_OIL_STATION":
            case "CHARGING_STATION": {
                // These types must carry a GasStation in extra, because it is cast and read
                // without a null check.
                GasStation station = (GasStation) poi.extra;
                // Only source-1 stations record partner click events and may open jumpUrl;
                // stations from any other source go straight to onPoiNavigate.
                if (station.source == 1) {
                    if (TextUtils.equals(poi.isPartner, "1")) {
                        if (position == 0) {
                            // The first row has its own click event name, which pairs with the
                            // first-row exposure event in GasPoiAdapter.
                            EventTracker.trackEvent("navigation_shouye", "petrolStation_firstClick");
                        } else {
                            EventTracker.trackEvent("navigation_shouye", "recommendStation_Click");
                        }
                    }
                    if (!TextUtils.isEmpty(station.jumpUrl)) {
                        NavRouter.openUrl(context, station.jumpUrl);
                    } else {
                        listener.onPoiNavigate(poi);
                    }
                } else {
                    listener.onPoiNavigate(poi);
                }
                break;
            }
            default:
                // A null channel is treated as empty and falls through to the default case.
                switch (poi.channel == null ? "" : poi.channel) {
                    case "JYBD":
                        try {
                            // Builds the page URL from the host chosen by
                            // EnvConfig.usePrimaryHost, the current time to the minute as
                            // yyyyMMddHHmm, and the store's referId. It then URL-encodes that URL
                            // as the url parameter of the common web route.
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
                            RouterUtil.navigateTo(ColorFormatter.format("wlqq://activity/common_web?url="
                                    , URLEncoder.encode(ColorFormatter.format(
                                    EnvConfig.usePrimaryHost ? "https://gas-primary.example/client/" : "https://gas-secondary.example/client/"
                                    , format.format(new Date())
                                    , "/#/choiceDetail?store_id=", poi.referId), "utf-8")));
                        } catch (UnsupportedEncodingException e) {
                        }
                        break;
                    case "HCB_GAS": {
                        // As for the gas types, a non-empty jumpUrl takes priority over
                        // navigation; extra must be a GasStation here too.
                        GasStation station = (GasStation) poi.extra;
                        if (!TextUtils.isEmpty(station.jumpUrl)) {
                            NavRouter.openUrl(context, station.jumpUrl);
                        } else {
                            listener.onPoiNavigate(poi);
                        }
                        break;
                    }
                    default: {
                        // Any other channel, including a missing one, asks the listener to
                        // navigate.
                        listener.onPoiNavigate(poi);
                        break;
                    }
                }
                break;
        }
    }

    protected abstract void bindViewHolder(int position, PoiViewHolder holder, AbsPoi<?> poi);

    /**
     * Hook called on each row click before handlePoiAction; it does nothing by default.
     */
    protected void onItemBound(AbsPoi<?> poi) {

    }

    /**
     * Holds a row's views, which are looked up once when the row is inflated and then reused each
     * time the row is recycled.
     */
    public static class PoiViewHolder {
        protected ImageView image;
        protected TextView rateType;
        protected TextView name;
        protected TextView address;
        protected TextView distance;
        protected TextView discountPrice;
        protected TextView ratingScore;
        protected TextView bizMain;
        protected RatingBar ratingBar;
        protected LinearLayout priceLayout;
        protected RelativeLayout oldPriceLayout;
        protected LinearLayout tagsLayout;
        protected LinearLayout ratingLayout;
        protected LinearLayout goThereLayout;
        protected LinearLayout parentLayout;
        protected View addressSplit;
        public ImageView rateTypeNew;
        public LinearLayout mbPriceLayout;
        public TextView mbPrice;
        public TextView gasPrice;
        public LinearLayout promotionLayout;
        public TextView promotionGas;
        public TextView promotionMb;
        public TextView futureText;
        public LinearLayout newPriceLayout;

        public PoiViewHolder(View view) {
            image = view.findViewById(R.id.iv_item_map_bottom_detail_img);
            rateType = view.findViewById(R.id.tv_item_map_bottom_detail_rate_type);
            name = view.findViewById(R.id.tv_item_map_bottom_detail_name);
            address = view.findViewById(R.id.tv_item_map_bottom_detail_address);
            addressSplit = view.findViewById(R.id.v_item_map_bottom_detail_address_split);
            distance = view.findViewById(R.id.tv_item_map_bottom_detail_distance);
            discountPrice = view.findViewById(R.id.tv_item_map_bottom_detail_discount_price);
            ratingScore = view.findViewById(R.id.tv_item_map_bottom_detail_rating_score);
            bizMain = view.findViewById(R.id.tv_item_map_bottom_detail_biz_main);
            ratingBar = view.findViewById(R.id.rb_item_map_bottom_detail_rating);
            priceLayout = view.findViewById(R.id.ll_item_map_bottom_detail_price);
            oldPriceLayout = view.findViewById(R.id.ll_price_old);
            tagsLayout = view.findViewById(R.id.ll_item_map_bottom_detail_tags);
            ratingLayout = view.findViewById(R.id.ll_item_map_bottom_detail_rating);
            goThereLayout = view.findViewById(R.id.ll_item_map_bottom_detail_go_there);
            parentLayout = view.findViewById(R.id.ll_item_map_bottom_detail_parent);
            rateTypeNew = view.findViewById(R.id.tv_item_map_bottom_detail_rate_type_new);
            mbPriceLayout = view.findViewById(R.id.ll_mb_price);
            mbPrice = view.findViewById(R.id.tv_item_map_bottom_detail_mb_price);
            gasPrice = view.findViewById(R.id.tv_item_map_bottom_detail_gassttion_price);
            promotionLayout = view.findViewById(R.id.ll_mb_salse_promition);
            promotionGas = view.findViewById(R.id.mb_promition_gas);
            promotionMb = view.findViewById(R.id.mb_promition_mb);
            futureText = view.findViewById(R.id.mb_future_tv);
            newPriceLayout = view.findViewById(R.id.ll_price_new);
        }
    }
}
