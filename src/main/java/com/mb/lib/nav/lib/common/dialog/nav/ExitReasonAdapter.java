/*
 * Shows the exit reasons and forwards taps and typing to the listener. The adapter only reads the
 * beans; it never changes selected or inputReason itself. New state reaches the rows through
 * setData, after which bind redraws the check marks. The input is shown only on the last row, and
 * only while that row is selected.
 */
package com.mb.lib.nav.lib.common.dialog.nav;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.dialog.BaseRecyclerAdapter;

/**
 * The exit reasons as a list with one choice. The last reason is the free one: while it is chosen
 * it shows an input, and typing there reports the text and chooses that row again so the dialog
 * takes the new text.
 */
public class ExitReasonAdapter extends BaseRecyclerAdapter<ExitReasonBean> {

    private final Context context;
    private final OnReasonSelectedListener listener;

    /**
     * onItemSelected receives the row's adapter position. onInputReasonChanged receives the whole
     * current text of the free row's input, which may be empty.
     */
    public interface OnReasonSelectedListener {
        void onItemSelected(int position);

        void onInputReasonChanged(String reason);
    }

    public ExitReasonAdapter(Context context, OnReasonSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.nav_comm_item_exit_navi_reason, parent, false);
        return new ReasonViewHolder(view);
    }

    /**
     * Only the last position counts as the free reason, so the input can appear on that row alone.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReasonViewHolder) holder).bind(getDataList().get(position), position == getItemCount() - 1);
    }

    private class ReasonViewHolder extends RecyclerView.ViewHolder {
        private final TextView reasonView;
        private final ImageView checkView;
        private final EditText inputView;

        private ReasonViewHolder(View itemView) {
            super(itemView);
            reasonView = itemView.findViewById(R.id.tv_exit_reason);
            checkView = itemView.findViewById(R.id.iv_exit_reason_check);
            inputView = itemView.findViewById(R.id.et_exit_reason_input);
            // The position is read at click time, not at bind time, so it follows the row's
            // current place in the adapter.
            itemView.setOnClickListener(v -> listener.onItemSelected(getAdapterPosition()));
            // The watcher is added once per holder, not on every bind, so a recycled row never
            // carries two watchers.
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    // Skips echoes. When bind's setText brings the field to the bean's text, it
                    // already equals inputReason and nothing is reported. An empty field against a
                    // null inputReason also counts as no change, because TextUtils.equals treats
                    // "" and null as different.
                    if (position == RecyclerView.NO_POSITION || TextUtils.equals(s, getDataList().get(position).inputReason)
                            || (s.length() == 0 && getDataList().get(position).inputReason == null)) {
                        return;
                    }
                    // The text is reported before the position, so the listener already has the
                    // new text when it handles the choice of this row.
                    listener.onInputReasonChanged(s.toString());
                    listener.onItemSelected(position);
                }
            });
        }

        private void bind(ExitReasonBean bean, boolean freeReason) {
            reasonView.setText(bean.exitReason);
            checkView.setSelected(bean.selected);
            // A recycled holder may have shown the input before, so visibility is set on every
            // bind.
            inputView.setVisibility(freeReason && bean.selected ? View.VISIBLE : View.GONE);
            // Text is set only when it differs, which keeps the cursor in place while typing.
            // Together with the watcher's check, this stops a rebind from reporting again.
            if (!TextUtils.equals(inputView.getText(), bean.inputReason)) {
                inputView.setText(bean.inputReason);
            }
        }
    }
}
