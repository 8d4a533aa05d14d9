/*
 * Lists load and unload items in a RecyclerView and reports taps by position. onCreateViewHolder
 * inflates a row and wires its single click handler once. onBindViewHolder passes the list from
 * getDataList() to LoadViewHolder.bind, which fills the type label and address lines and stores
 * the position as the row's tag. A tap reads that tag back and hands it to OnItemClickListener, so
 * the position reported is the one set at the last bind. Each AppMethodBeat.i and .o pair uses the
 * same id and must stay paired on every return path.
 */
package com.solnorix.phantom.plugin.amap.navigation.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.dialog.BaseRecyclerAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.navigation.bean.LoadItemBean;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.List;

public class LoadItemAdapter extends BaseRecyclerAdapter<LoadItemBean> {
    private Context context;
    /**
     * May be null; the click handler checks it before calling.
     */
    private OnItemClickListener listener;

    public LoadItemAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(518535);
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rv_load_cargo, parent, false);
        LoadViewHolder holder = new LoadViewHolder(itemView, listener, context);
        AppMethodBeat.o(518535);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(518536);
        ((LoadViewHolder) holder).bind(getDataList(), position);
        AppMethodBeat.o(518536);
    }
    /**
     * Caches the row's views and the listener so that bind does no view lookups.
     */
    public static class LoadViewHolder extends RecyclerView.ViewHolder {
        Context context;
        LinearLayout rootView;
        TextView loadTypeView;
        TextView addressNotDetailView;
        TextView addressDetailView;
        TextView chooseView;
        OnItemClickListener listener;

        private LoadViewHolder(View itemView, OnItemClickListener listener, Context context) {
            super(itemView);
            AppMethodBeat.i(519095);
            this.listener = listener;
            this.context = context;
            loadTypeView = itemView.findViewById(R.id.tv_load_type);
            addressNotDetailView = itemView.findViewById(R.id.tv_address_not_detail);
            addressDetailView = itemView.findViewById(R.id.tv_address_detail);
            chooseView = itemView.findViewById(R.id.tv_choose);
            rootView = itemView.findViewById(R.id.ll_load_root_view);
            // Set once per holder; because the position comes from the tag at tap time, a recycled
            // holder reports the row it is currently bound to.
            rootView.setOnClickListener(new View.OnClickListener() {// 点击事件
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(518531);
                    // The tag is the Integer set at the end of bind(), or null when bind() returned
                    // early for this row; a null tag reports no click.
                    Object tag = view.getTag();
                    if(tag instanceof Integer && LoadViewHolder.this.listener != null){
                        LoadViewHolder.this.listener.onItemClick((Integer) tag);
                    }
                    AppMethodBeat.o(518531);
                }
            });
            AppMethodBeat.o(519095);
        }

        private void bind(List<LoadItemBean> lstLoadItems, int position) {
            AppMethodBeat.i(519096);
            // position must be below the list size. A null item returns early, leaves the row as
            // it was, and clears the tag.
            if (CollectionUtils.isEmpty(lstLoadItems) || lstLoadItems.get(position) == null) {
                rootView.setTag(null);
                AppMethodBeat.o(519096);
                return;
            }
            LoadItemBean loadItem = lstLoadItems.get(position);
            if (loadItem.nameIsFull == 0) {//地址名称不完整
                chooseView.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty treats null as empty, so a missing short address hides the
                // view instead of showing blank text.
                addressNotDetailView.setVisibility(TextUtils.isEmpty(loadItem.addressNotDetail) ? View.GONE : View.VISIBLE);
                addressNotDetailView.setText(loadItem.addressNotDetail);
                addressDetailView.setVisibility(View.GONE);

            } else if (loadItem.nameIsFull == 1) {//地址名称完整，显示详细地址
                chooseView.setVisibility(View.GONE);
                addressNotDetailView.setVisibility(TextUtils.isEmpty(loadItem.addressNotDetail) ? View.GONE : View.VISIBLE);
                addressNotDetailView.setText(loadItem.addressNotDetail);
                addressDetailView.setVisibility(TextUtils.isEmpty(loadItem.addressDetail) ? View.GONE : View.VISIBLE);
                addressDetailView.setText(loadItem.addressDetail);
            }
            // typeValue 1 uses the load background and 2 the unload one, and in both cases a
            // non-empty loadName replaces the default label. Any other value, such as 0, gets the
            // default unload label and background and ignores loadName.
            if (loadItem.typeValue == 1) {//装货
                if (TextUtils.isEmpty(loadItem.loadName)) {
                    loadTypeView.setText(context.getString(R.string.load_type));
                } else {
                    loadTypeView.setText(loadItem.loadName);
                }
                loadTypeView.setBackground(context.getDrawable(R.drawable.bg_load_cargo));
            } else if (loadItem.typeValue == 2) {//卸货
                if (TextUtils.isEmpty(loadItem.loadName)) {
                    loadTypeView.setText(context.getString(R.string.unload_type));
                } else {
                    loadTypeView.setText(loadItem.loadName);
                }
                loadTypeView.setBackground(context.getDrawable(R.drawable.bg_unload_cargo));
            } else {
                loadTypeView.setText(context.getString(R.string.unload_type));
                loadTypeView.setBackground(context.getDrawable(R.drawable.bg_unload_cargo));

            }
            // Set last, so the tap handler only sees a position once the row content has been
            // written.
            rootView.setTag(position);
            AppMethodBeat.o(519096);
        }
    }

    /**
     * Receives the adapter position stored in the row's tag at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
