/*
 * Binds RestrictionRule items into rows of item_restriction_area_list, showing title as plain text
 * and time, summary and desc as parsed HTML, and highlighting the selected rule's row. Each holder
 * keeps the listener handed to the adapter; a row click reads the position stored as the row's tag
 * and forwards it. Binding a rule whose isSelected flag is set also calls the listener with that
 * position, so the listener runs both on user clicks and every time a selected row is rebound.
 */
package com.mb.lib.nav.lib.common.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.base.util.ResUtils;
import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.bean.restrict.RestrictionRule;
import com.mb.lib.nav.lib.common.dialog.BaseRecyclerAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.List;

public class RestrictionAreaAdapter extends BaseRecyclerAdapter<RestrictionRule> {

    /**
     * Only used to get the inflater for new rows.
     */
    private Context context;
    private OnItemClickListener listener;

    public RestrictionAreaAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Receives the adapter position of a row that was clicked or that was bound while its rule is
     * selected.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(515286);
        View view = LayoutInflater.from(context).inflate(R.layout.item_restriction_area_list, parent, false);
        RestrictionViewHolder holder = new RestrictionViewHolder(view, listener);
        AppMethodBeat.o(515286);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below; the full list
        // is passed so bindRule can do its own empty check.
        AppMethodBeat.i(515287);
        ((RestrictionViewHolder) holder).bindRule(getDataList(), position);
        AppMethodBeat.o(515287);
    }

    static class RestrictionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView areaView;
        TextView infoView;
        LinearLayout itemLayout;
        OnItemClickListener listener;

        private RestrictionViewHolder(View rootView, OnItemClickListener listener) {
            super(rootView);
            AppMethodBeat.i(516896);
            this.listener = listener;
            titleView = rootView.findViewById(R.id.restriction_title_tv);
            timeView = rootView.findViewById(R.id.restriction_time_tv);
            areaView = rootView.findViewById(R.id.restriction_area_tv);
            infoView = rootView.findViewById(R.id.restriction_info_tv);
            itemLayout = rootView.findViewById(R.id.restriction_item_ll);

            // One listener per holder, set once; it does not capture a position, so recycled
            // holders rely on the tag refreshed in bindRule.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(516518);
                    // The tag is the position written at the end of bindRule; before the first
                    // bind it is null and the click is ignored.
                    Object tag = v.getTag();
                    if (tag instanceof Integer && RestrictionViewHolder.this.listener != null) {
                        RestrictionViewHolder.this.listener.onItemClick((Integer) tag);
                    }
                    AppMethodBeat.o(516518);
                }
            });
            AppMethodBeat.o(516896);
        }

        private void bindRule(List<RestrictionRule> ruleList, int position) {
            AppMethodBeat.i(516897);
            // A null or empty list, or a null rule, returns early and leaves whatever text,
            // background and tag the recycled holder had from its last bind.
            if (CollectionUtils.isEmpty(ruleList) || ruleList.get(position) == null) {
                AppMethodBeat.o(516897);
                return;
            }
            RestrictionRule rule = ruleList.get(position);
            titleView.setText(rule.title);
            timeView.setText(Html.fromHtml(rule.time));
            areaView.setText(Html.fromHtml(rule.summary));
            infoView.setText(Html.fromHtml(rule.desc));
            // Unselected rows are explicitly set transparent so a recycled row loses an earlier
            // highlight.
            int bg = rule.isSelected ? ResUtils.getColor(R.color.color_fffaf5) : AppContext.getContext().getResources().getColor(R.color.transparent);
            itemLayout.setBackgroundColor(bg);
            // Reports the selected row on every bind, before its tag is updated.
            if (rule.isSelected && listener != null) {
                listener.onItemClick(position);
            }
            // Position as of this bind; it is what the click handler forwards.
            itemLayout.setTag(position);
            AppMethodBeat.o(516897);
        }
    }
}
