/*
 * Lists restriction time entries in a RecyclerView, one row per RestrictionTime with a location
 * label and a time string. onCreateViewHolder inflates the row and caches its two TextViews.
 * onBindViewHolder passes the data list and position to RestrictionTimeViewHolder.bind. Rows have
 * no click handling.
 */
package com.solnorix.phantom.plugin.amap.navigation.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.dialog.BaseRecyclerAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.nav_net.model.RestrictionTipsModel;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.List;

public class RestrictionTimeAdapter extends BaseRecyclerAdapter<RestrictionTipsModel.RestrictionTime> {
    private Context context;

    public RestrictionTimeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(519017);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rv_restriction_time, parent, false);
        RestrictionTimeViewHolder holder = new RestrictionTimeViewHolder(itemView, context);
        AppMethodBeat.o(519017);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(519018);
        ((RestrictionTimeViewHolder) holder).bind(getDataList(), position);
        AppMethodBeat.o(519018);
    }

    public static class RestrictionTimeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Needed for the format string lookup in bind.
         */
        Context context;
        TextView labelView;
        TextView timeView;

        private RestrictionTimeViewHolder(View itemView, Context context) {
            super(itemView);
            AppMethodBeat.i(519151);
            this.context = context;
            labelView = itemView.findViewById(R.id.tv_restriction_label);
            timeView = itemView.findViewById(R.id.tv_restriction_time);
            AppMethodBeat.o(519151);
        }

        /**
         * position must be below the list size. A null item returns without touching the views.
         * Each field is written only when non-empty, so an empty locationName or peccancyTime
         * leaves that view with the text it already holds.
         */
        private void bind(List<RestrictionTipsModel.RestrictionTime> lstTime, int position) {
            AppMethodBeat.i(519152);
            if (CollectionUtils.isEmpty(lstTime) || lstTime.get(position) == null) {
                AppMethodBeat.o(519152);
                return;
            }

            RestrictionTipsModel.RestrictionTime time = lstTime.get(position);
            if (!TextUtils.isEmpty(time.locationName)) {
                // The location name is passed as the format argument of restriction_tips_time and
                // fills its placeholder.
                labelView.setText(context.getString(R.string.restriction_tips_time, time.locationName));
            }
            if (!TextUtils.isEmpty(time.peccancyTime)) {
                timeView.setText(time.peccancyTime);
            }
            AppMethodBeat.o(519152);
        }
    }

}
