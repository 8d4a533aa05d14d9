/*
 * Shows a horizontal row of nearby-service buttons at the bottom of the map, loaded from the
 * server for the device's current location. When the activity is created, the adapter and
 * RecyclerView are built first. A location request then starts, and its callback sends latitude
 * and longitude to MapOkApi.getNearbyConfig. The reply fills the adapter and decides whether the
 * bottom container is shown. Clicking an item passes its type and description to the
 * BottomActionListener registered through setFunctionClick, and the adapter field shared by setup,
 * clicks, width calculation and the network callback must exist before any of them run.
 */
package com.solnorix.phantom.plugin.amap.main.bottom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.mb.lib.nav.lib.common.util.ViewHolderUtils;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.track.EventTracker;
import com.solnorix.phantom.plugin.amap.main.recycler.RecyclerBaseAdapter;
import com.solnorix.phantom.plugin.amap.nav_net.AroundSettingRequest;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.model.NearbyConfigModel;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.util.MapUtils;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;
import com.lorvonix.lib.loader.ImageLoader;
import com.lorvonix.lib.loader.ImageRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 底部功能区按钮
 */
public class BottomFunctionFragment extends BaseTrackFragment {

    /**
     * Horizontal list of service items; it is found in initNearlyConfigList and made visible only
     * when the adapter holds items after a load.
     */
    private RecyclerView mRecyclerView;
    /**
     * Container around the list; after a load that leaves no items it is hidden unless the splash
     * view is showing.
     */
    private RelativeLayout mBottomContent;
    private RecyclerBaseAdapter<NearlyConfigEntity> mNearlyConfigAdapter;
    /**
     * Held weakly, so this fragment does not keep the listener alive; once the listener is
     * collected, clicks are still tracked but reach no one.
     */
    private WeakReference<BottomActionListener> mNearlyConfigClick;

    /**
     * May be called at any time, because each click reads the current reference; a later call
     * replaces the earlier listener.
     */
    public void setFunctionClick(BottomActionListener point) {
        AppMethodBeat.i(519184);
        mNearlyConfigClick = new WeakReference<>(point);
        AppMethodBeat.o(519184);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(519185);
        // Inflated without a parent, so layout_ attributes on the root are not applied from a
        // container; the view is kept in mParent for later lookups.
        mParent = inflater.inflate(R.layout.fragment_map_bottom_function, null);
        View view = mParent;
        AppMethodBeat.o(519185);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(519186);
        super.onViewCreated(view, savedInstanceState);
        // Looked up here, before onActivityCreated, so the network callback can change its
        // visibility.
        mBottomContent = (RelativeLayout) ViewHolderUtils.findView(mParent, R.id.rl_bottom_content);
        AppMethodBeat.o(519186);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(519187);
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the location request starts, because the fetch callback
        // writes into mNearlyConfigAdapter.
        initNearlyConfigList();
        initLoc();
        AppMethodBeat.o(519187);
    }

    @Override
    public void onDestroyView() {
        AppMethodBeat.i(519188);
        super.onDestroyView();
        AppMethodBeat.o(519188);
    }

    private void initNearlyConfigList() {
        AppMethodBeat.i(519189);
        mNearlyConfigAdapter = new RecyclerBaseAdapter.AdapterBuilder<NearlyConfigEntity>()
                .register(NearlyConfigEntity.class, new RecyclerBaseAdapter.ViewHolderFactory<NearlyConfigEntity>() {
                    @Override
                    public RecyclerBaseAdapter.ViewHolder2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                        AppMethodBeat.i(517750);
                        // Each item's width comes from calculateItemWidth, using the parent's
                        // measured width and the adapter's item count at the moment this holder is
                        // created.
                        final View itemView = inflater.inflate(R.layout.nav_poi_detai_item_config, parent, false);
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        layoutParams.width = calculateItemWidth(parent);
                        itemView.setLayoutParams(layoutParams);
                        final RecyclerBaseAdapter.ViewHolder2<NearlyConfigEntity> holder = new RecyclerBaseAdapter.ViewHolder2<NearlyConfigEntity>(itemView) {
                            @Override
                            public void setData(NearlyConfigEntity data) {
                                AppMethodBeat.i(519459);
                                // A null entry skips binding and leaves whatever the recycled view
                                // showed before.
                                if (data == null) {
                                    AppMethodBeat.o(519459);
                                    return;
                                }
                                ImageLoader.with(getActivity()).load(data.icon)
                                        .diskCacheStrategy(ImageRequest.DiskCacheStrategy.RESULT)
                                        .placeHolder(R.drawable.nav_icon_nearly_config_stub)
                                        .errorPlaceHolder(R.drawable.nav_icon_nearly_config_stub)
                                        .into(ViewHolderUtils.findImageView(itemView, R.id.iv_func_icon));
                                ViewHolderUtils.findTextView(itemView, R.id.tv_func_name).setText(data.desc);
                                TextView discount = ViewHolderUtils.findTextView(itemView, R.id.iv_func_discount);
                                // A non-empty badge shows the discount label and logs a display
                                // event each time the item is bound, including rebinding after
                                // scrolling.
                                if (!TextUtils.isEmpty(data.badge)) {
                                    discount.setVisibility(View.VISIBLE);
                                    discount.setText(data.badge);
                                    EventTracker.trackEvent("navigation_shouye", "petrolStation_discounts");//加油站折扣展示
                                } else {
                                    // GONE rather than INVISIBLE, so a recycled view without a
                                    // badge reserves no space for the label.
                                    discount.setVisibility(View.GONE);
                                }
                                AppMethodBeat.o(519459);
                            }
                        };
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppMethodBeat.i(518291);
                                // The entity is looked up by the holder's adapter position at
                                // click time, so a recycled holder reports the item it shows now,
                                // not the one it was created for.
                                NearlyConfigEntity entity = mNearlyConfigAdapter.getTypedItem(holder.getAdapterPosition());
                                if (entity == null) {
                                    AppMethodBeat.o(518291);
                                    return;
                                }
                                Map<String, String> map = new HashMap<>();
                                map.put("name", entity.desc);
                                // Items without a badge log click_station_label and items with one
                                // log map_POIdalei, each with the item description under name.
                                if (entity != null && TextUtils.isEmpty(entity.badge)) {
                                    EventTracker.trackEvent("navigation_shouye", "click_station_label", map);
                                } else {
                                    EventTracker.trackEvent("navigation_shouye", "map_POIdalei", map);
                                }
                                if (mNearlyConfigClick != null) {
                                    BottomActionListener listener = mNearlyConfigClick.get();
                                    if (listener != null) {
                                        // The listener receives only the entity's type and
                                        // description, not the entity itself.
                                        listener.onAction(entity.type, entity.desc);
                                    }
                                }
                                AppMethodBeat.o(518291);
                            }
                        });
                        AppMethodBeat.o(517750);
                        return holder;
                    }
                })
                .build();

        mRecyclerView = (RecyclerView) findView(R.id.rv_map_function_list);
        mRecyclerView.setAdapter(mNearlyConfigAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        AppMethodBeat.o(519189);
    }

    private void initLoc() {
        AppMethodBeat.i(519190);
        MapUtils.requestCurrentLocation(new MapUtils.LocationListener() {
            @Override
            public void onLocation(MBMapLocation loc) {
                AppMethodBeat.i(517707);
                // A null location ends the flow, so no request is made and the list stays empty.
                if (loc != null) {
                    fetchNearlyConfigData(loc);
                }
                AppMethodBeat.o(517707);
            }
        });
        AppMethodBeat.o(519190);
    }

    private void fetchNearlyConfigData(MBMapLocation loc) {
        AppMethodBeat.i(519191);
        AroundSettingRequest request = new AroundSettingRequest();
        // Coordinates are sent as their decimal String form; for example 31.2 becomes "31.2".
        request.latitude = String.valueOf(loc.getLatitude());
        request.longitude = String.valueOf(loc.getLongitude());
        MapOkApi.getNearbyConfig(request)
                .enqueue(new CallbackAdapter<NearbyConfigModel>(getActivity()) {
                    @Override
                    public void onSuccess(NearbyConfigModel response) {
                        AppMethodBeat.i(519029);
                        LogUtil.logMessage("fetchNearlyConfigData onSucceed");
                        // A missing or empty strategy list leaves the adapter's earlier items in
                        // place, and the visibility check below then works from those items.
                        if (response == null || response.content == null ||
                                CollectionUtils.isEmpty(response.content.strategies)) {
                            LogUtil.logMessage("fetchNearlyConfigData empty");
                        } else {
                            mNearlyConfigAdapter.setItems(response.content.strategies);
                            mNearlyConfigAdapter.notifyDataSetChanged();
                        }
                        // With items, both the list and its container are shown; with none, the
                        // container is hidden only when the splash view is not visible, so an open
                        // splash keeps the area on screen.
                        if (mNearlyConfigAdapter.getItemCount() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mBottomContent.setVisibility(View.VISIBLE);

                        } else {
                            View splashView = ViewHolderUtils.findView(mParent, R.id.rl_map_function_bottom_splash);
                            if (splashView.getVisibility() != View.VISIBLE) {
                                mBottomContent.setVisibility(View.GONE);
                            }
                        }
                        AppMethodBeat.o(519029);
                    }

                    @Override
                    public void onError(Call call, ErrorInfo error) {
                        AppMethodBeat.i(519030);
                        // The adapter's own error handling runs first; the list and container keep
                        // their current visibility.
                        super.onError(call, error);
                        LogUtil.logMessage("fetchNearlyConfigData onError");
                        AppMethodBeat.o(519030);
                    }
                });
        AppMethodBeat.o(519191);
    }

    /**
     * Returns one item's width: the base width from DensityUtils.dip2px for 75 when the usable
     * width fits exactly as many base-width items as the adapter holds; otherwise the usable
     * width, minus 0.618 of a base width, is split over the count that fits.
     */
    private int calculateItemWidth(ViewGroup container) {
        AppMethodBeat.i(519192);
        int itemWidth;
        // Only left padding is subtracted, so right padding still counts as usable width.
        int realityWidth = container.getMeasuredWidth() - container.getPaddingLeft();
        int lastItemWidth = DensityUtils.dip2px(getContext(), 75);
        // Integer division drops any partial slot.
        int realityItemCount = realityWidth / lastItemWidth;
        // Example: measured width 1080, left padding 30 and base width 225 give realityWidth 1050
        // and a count of 4. With 4 items each is 225 wide. Otherwise each is (1050 - 225 * 618 /
        // 1000) / 4 = (1050 - 139) / 4 = 227. Multiplying before dividing keeps the integer
        // fraction exact.
        if (realityItemCount == mNearlyConfigAdapter.getItemCount()) {
            itemWidth = lastItemWidth;
        } else {
            // 宽度不足以整齐排列时，留出约 0.618 个条目宽度提示可横向滑动
            itemWidth = (realityWidth
                    - lastItemWidth * 618 / 1000) / realityItemCount;
        }
        AppMethodBeat.o(519192);
        return itemWidth;
    }

}
