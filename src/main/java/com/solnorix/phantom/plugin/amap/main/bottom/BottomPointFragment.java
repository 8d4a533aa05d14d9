/*
 * Shows a selected point's name and distance with a go-to button, plus up to four nearby service
 * entries fetched for the current location. newInstance stores a Serializable DisplayPoint in the
 * arguments, and initView, run from onViewCreated, shows it through displayPoint; later
 * displayPoint calls rebind while the fragment is visible. onActivityCreated then requests the
 * location, and its callback asks MapOkApi.getNearbyConfig for entries, keeps the first four and
 * hands them to the adapter. Go-to taps, entry clicks and becoming visible are all reported to one
 * PointActionListener, while the mHidePointConfig flag set through isHidePointConfig suppresses
 * both the fetch and the list.
 */
package com.solnorix.phantom.plugin.amap.main.bottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.base.locator.callback.CallbackAdapter;
import com.mb.lib.nav.lib.common.bean.NearlyConfigEntity;
import com.mb.lib.nav.lib.common.frame.base.BaseTrackFragment;
import com.mb.lib.nav.lib.common.util.TimeFormatUtils;
import com.mb.lib.network.core.Call;
import com.mb.lib.network.error.ErrorInfo;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.main.recycler.RecyclerBaseAdapter;
import com.solnorix.phantom.plugin.amap.nav_net.AroundSettingRequest;
import com.solnorix.phantom.plugin.amap.nav_net.MapOkApi;
import com.solnorix.phantom.plugin.amap.nav_net.model.NearbyConfigModel;
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng;
import com.solnorix.phantom.plugin.amap.service.bean.MBMapLocation;
import com.solnorix.phantom.plugin.amap.util.MapUtils;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.collections.CollectionUtils;
import com.lorvonix.lib.loader.ImageLoader;
import com.lorvonix.lib.loader.ImageRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 底部点位信息UI
 */
public class BottomPointFragment extends BaseTrackFragment {
    private static final String TAG = BottomPointFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the DisplayPoint and initView reads it back.
     */
    private static final String EXTRAS_DISPLAY_POINT = "EXTRAS_DISPLAY_POINT";
    /**
     * When true, the entry list stays GONE and fetchAndDisplayList returns before any request;
     * initView applies it only if it is set before the view is created.
     */
    private boolean mHidePointConfig = false;

    private TextView mTvName, mTvDistance, mTvGoto;
    private RecyclerView mRecyclerView;

    private RecyclerBaseAdapter<NearlyConfigEntity> mAdapter;
    /**
     * Held strongly and may be null; every use checks it first, so events before
     * setBottomPointActionListener are dropped.
     */
    private PointActionListener mListener;

    /**
     * The point travels through the argument Bundle, so it and its fields must be serializable.
     */
    public static BottomPointFragment newInstance(DisplayPoint point) {
        AppMethodBeat.i(519410);
        Bundle args = new Bundle();
        args.putSerializable(EXTRAS_DISPLAY_POINT, point);
        BottomPointFragment fragment = new BottomPointFragment();
        fragment.setArguments(args);
        AppMethodBeat.o(519410);
        return fragment;
    }

    public void setBottomPointActionListener(PointActionListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing while the fragment is hidden, so a point passed then is not shown; the text
     * views must already exist, which holds only after initView.
     */
    public void displayPoint(final DisplayPoint point) {
        AppMethodBeat.i(519411);
        if (!isHidden()) {
            mTvName.setText(point.mName);
            mTvDistance.setText(formatDistance(point.mDistance));
            // The click listener captures this point, so each shown call replaces the previous
            // go-to target.
            mTvGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(518143);
                    if (mListener != null) {
                        mListener.onPointGoto(point);
                    }
                    AppMethodBeat.o(518143);
                }
            });
        }
        AppMethodBeat.o(519411);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(519412);
        // Inflated against the container without attaching, so the root takes layout parameters
        // from the container; the view is kept in mParent for findView lookups.
        mParent = inflater.inflate(R.layout.fragment_bottom_point, container, false);
        View view = mParent;
        AppMethodBeat.o(519412);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(519413);
        super.onViewCreated(view, savedInstanceState);

        // Views and adapter are set up here so they exist before onActivityCreated starts the
        // location request whose callback fills the adapter.
        initView();

        AppMethodBeat.o(519413);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(519414);
        super.onActivityCreated(savedInstanceState);
        initLoc();
        AppMethodBeat.o(519414);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        AppMethodBeat.i(519415);
        super.onHiddenChanged(hidden);
        // Only the change from hidden to shown is reported; hiding notifies no one.
        if (!hidden) {
            if (mListener != null) {
                mListener.onShown();
            }
        }
        AppMethodBeat.o(519415);
    }

    @Override
    public void onDestroyView() {
        AppMethodBeat.i(519416);
        super.onDestroyView();
        AppMethodBeat.o(519416);
    }

    private void initView() {
        AppMethodBeat.i(519417);
        mTvName = (TextView) findView(R.id.tv_name);
        mTvDistance = (TextView) findView(R.id.tv_distance);
        mTvGoto = (TextView) findView(R.id.tv_goto);

        mRecyclerView = (RecyclerView) findView(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));


        // Each entry comes from PointConfigViewHolderFactory, whose click handler passes the bound
        // entity to the PointActionListener as a config click.
        mAdapter = new RecyclerBaseAdapter.AdapterBuilder<NearlyConfigEntity>()
                .register(NearlyConfigEntity.class,
                        new PointConfigViewHolder.PointConfigViewHolderFactory()
                                .setListener(new RecyclerBaseAdapter.ItemClickListener<NearlyConfigEntity>() {
                                    @Override
                                    public void onItemClick(View view, int adapterPosition, NearlyConfigEntity data) {
                                        AppMethodBeat.i(519175);
                                        if (mListener != null) {
                                            mListener.onConfigClick(data);
                                        }
                                        AppMethodBeat.o(519175);
                                    }
                                })
                ).build();
        mRecyclerView.setAdapter(mAdapter);

        // Initial visibility follows the flag as it stands now; displayConfigList applies it again
        // after a load.
        mRecyclerView.setVisibility(mHidePointConfig ? View.GONE : View.VISIBLE);
        Bundle args = getArguments();
        // Reads back the point given to newInstance and shows it at once, still subject to the
        // hidden check in displayPoint.
        displayPoint((DisplayPoint) args.getSerializable(EXTRAS_DISPLAY_POINT));
        AppMethodBeat.o(519417);
    }

    private void initLoc() {
        AppMethodBeat.i(519418);
        MapUtils.requestCurrentLocation(new MapUtils.LocationListener() {
            @Override
            public void onLocation(MBMapLocation loc) {
                AppMethodBeat.i(517864);
                // Without a location nothing is fetched and the list keeps its initial state.
                if (loc != null) {
                    fetchAndDisplayList(loc);
                }
                AppMethodBeat.o(517864);
            }
        });
        AppMethodBeat.o(519418);
    }

    private void fetchAndDisplayList(MBMapLocation loc) {
        AppMethodBeat.i(519419);
        LogUtil.logWithTag(TAG, "fetchAndDisplayList");
        // Checked after the location arrives, so setting the flag any time before then still
        // prevents the request.
        if(mHidePointConfig){
            AppMethodBeat.o(519419);
            return;
        }
        AroundSettingRequest request = new AroundSettingRequest();
        request.latitude = String.valueOf(loc.getLatitude());
        request.longitude = String.valueOf(loc.getLongitude());
        MapOkApi.getNearbyConfig(request)
                .enqueue(new CallbackAdapter<NearbyConfigModel>(getActivity()) {
                    @Override
                    public void onSuccess(NearbyConfigModel response) {
                        AppMethodBeat.i(517654);
                        // A missing or empty reply returns without touching the adapter, so the
                        // list keeps its initial visibility.
                        if (response == null || response.content == null
                                || CollectionUtils.isEmpty(response.content.strategies)) {
                            AppMethodBeat.o(517654);
                            return;
                        }
                        List<NearlyConfigEntity> entities = new ArrayList<>();
                        // At most the first four entries are kept, in server order; for example
                        // six strategies keep entries 0 to 3, matching the factory's quarter-width
                        // items.
                        if (response.content.strategies.size() <= 4) {
                            entities.addAll(response.content.strategies);
                        } else {
                            //最多显示四个
                            for (int i = 0; i < 4; i++) {
                                entities.add(response.content.strategies.get(i));
                            }
                        }
                        displayConfigList(entities);
                        AppMethodBeat.o(517654);
                    }

                    @Override
                    public void onError(Call call, ErrorInfo error) {
                        AppMethodBeat.i(517655);
                        super.onError(call, error);
                        // A network error shows a short toast after the adapter's own handling,
                        // and the list is left as it is.
                        Toast.makeText(getContext(), R.string.no_network_tip, Toast.LENGTH_SHORT).show();
                        AppMethodBeat.o(517655);
                    }
                });
        AppMethodBeat.o(519419);
    }

    private void displayConfigList(List<NearlyConfigEntity> list) {
        AppMethodBeat.i(519420);
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();
        // The list is hidden when the new items are empty or the flag is set, even though the
        // adapter still holds the items.
        if (CollectionUtils.isEmpty(list) || mHidePointConfig) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(519420);
    }

    /**
     * Formats the value with TimeFormatUtils.formatKilometers, appends the km unit string and
     * inserts the result into the label_select_distance format; resources are read through
     * AppContext rather than the fragment's context.
     */
    private String formatDistance(float distanceKM) {
        AppMethodBeat.i(519421);
        String url = String.format(AppContext.getContext().getString(R.string.label_select_distance),
                TimeFormatUtils.formatKilometers(distanceKM) + AppContext.getContext().getString(R.string.navi_unit_km));
        AppMethodBeat.o(519421);
        return url;
    }

    /**
     * Only stores the flag; visibility changes at the next initView or displayConfigList, and the
     * fetch stops at the next location callback.
     */
    public void isHidePointConfig(boolean hidePointConfig) {
        mHidePointConfig = hidePointConfig;
    }

    /**
     * Callbacks the host implements for go-to taps, entry clicks and the fragment becoming
     * visible.
     */
    public interface PointActionListener {
        void onPointGoto(DisplayPoint point);

        void onConfigClick(NearlyConfigEntity entity);

        void onShown();
    }

    /**
     * Payload passed through the fragment arguments; every field is final and set once in the
     * constructor.
     */
    public static class DisplayPoint implements Serializable {
        public final String mName;
        /**
         * Distance in kilometres, as formatDistance treats it.
         */
        public final float mDistance;
        public final MBLatLng mLatLng;

        public final String address;

        public DisplayPoint(String name, float distance, MBLatLng latlng, String address) {
            mName = name;
            mDistance = distance;
            mLatLng = latlng;
            this.address = address;
        }
    }

    /**
     * Entry view with an icon and a description; a click passes the entry along with its position
     * at click time.
     */
    public static class PointConfigViewHolder extends RecyclerBaseAdapter.ViewHolder2<NearlyConfigEntity> {
        private ImageView iconView;
        private TextView nameView;

        /**
         * The listener is fixed per holder when it is built, and a null listener makes clicks do
         * nothing.
         */
        public PointConfigViewHolder(final View view, final RecyclerBaseAdapter.ItemClickListener<NearlyConfigEntity> listener) {
            super(view);
            AppMethodBeat.i(517925);
            iconView = view.findViewById(R.id.iv_icon);
            nameView = view.findViewById(R.id.tv_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(519551);
                    if (listener != null) {
                        // Passes the clicked view, the position at click time and the data field
                        // inherited from ViewHolder2.
                        listener.onItemClick(v, getAdapterPosition(), data);
                    }
                    AppMethodBeat.o(519551);
                }
            });
            AppMethodBeat.o(517925);
        }

        @Override
        public void setData(NearlyConfigEntity data) {
            AppMethodBeat.i(517926);
            // The parent's setData runs even for null, before the early return.
            super.setData(data);
            if (data == null) {
                AppMethodBeat.o(517926);
                return;
            }
            nameView.setText(data.desc);
            // Loads the icon with the item view's context; the stub image shows while loading and
            // on failure, and DiskCacheStrategy.RESULT is requested.
            ImageLoader.with(itemView.getContext()).load(data.icon)
                    .diskCacheStrategy(ImageRequest.DiskCacheStrategy.RESULT)
                    .placeHolder(R.drawable.nav_icon_nearly_config_stub)
                    .errorPlaceHolder(R.drawable.nav_icon_nearly_config_stub)
                    .into(iconView);
            AppMethodBeat.o(517926);
        }

        /**
         * Builds PointConfigViewHolder instances sized to a quarter of the list width; setListener
         * must come before holders are created, because each holder keeps the listener current at
         * that moment.
         */
        public static class PointConfigViewHolderFactory implements RecyclerBaseAdapter.ViewHolderFactory<NearlyConfigEntity> {
            private RecyclerBaseAdapter.ItemClickListener<NearlyConfigEntity> listener;

            @Override
            public RecyclerBaseAdapter.ViewHolder2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
                AppMethodBeat.i(519201);
                final View view = inflater.inflate(R.layout.item_list_point_config, parent, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Example: a list measured at 1080 pixels gives items 270 wide, so four entries
                // fill the row; integer division drops any remainder.
                layoutParams.width = parent.getMeasuredWidth() / 4;
                view.setLayoutParams(layoutParams);
                PointConfigViewHolder holder = new PointConfigViewHolder(view, listener);
                AppMethodBeat.o(519201);
                return holder;
            }

            /**
             * Returns this so the call can be chained inside the adapter builder's register call.
             */
            public PointConfigViewHolderFactory setListener(RecyclerBaseAdapter.ItemClickListener<NearlyConfigEntity> listener) {
                this.listener = listener;
                return this;
            }
        }
    }
}
