/*
 * Shows a restriction-tips dialog with a summary text and a scrolling list of restriction times,
 * and reports whether the user chose to see the policy or to continue. The constructor copies the
 * tip content. onCreate sizes the window, and initViews binds the list and wires the two buttons.
 * A layout listener shows a shadow once the list reaches 280dp tall, and each button click calls
 * the listener and then dismisses.
 */
package com.solnorix.phantom.plugin.amap.navigation.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.widget.MaxHeightRecyclerView;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.R;
import com.solnorix.phantom.plugin.amap.base.ActivationUtils;
import com.solnorix.phantom.plugin.amap.nav_net.model.RestrictionTipsModel;
import com.solnorix.phantom.plugin.amap.navigation.a.RestrictionTimeAdapter;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * [限行提示]
 *
 */
public class RestrictionTipsDialog extends Dialog implements View.OnClickListener {
    /**
     * This dialog's own list of times, filled once in the constructor and handed to the adapter in
     * initViews.
     */
    private List<RestrictionTipsModel.RestrictionTime> timeItems;
    /**
     * Summary text; it is set only together with the times.
     */
    private String compoundContent;

    private RestrictionListener listener;

    private Context context;

    /**
     * Content is taken only when tipsContent has a non-empty timeArr: if the list is empty,
     * compoundContent is ignored too and the dialog's list stays empty.
     */
    public RestrictionTipsDialog(Context context, RestrictionTipsModel.RestrictionTipsContent tipsContent,
                                 RestrictionListener listener) {
        super(context);
        AppMethodBeat.i(519107);
        timeItems = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.timeItems.clear();
        if (tipsContent != null && !CollectionUtils.isEmpty(tipsContent.timeArr)) {
            compoundContent = tipsContent.compoundContent;
            timeItems.addAll(tipsContent.timeArr);
        }
        AppMethodBeat.o(519107);
    }

    /**
     * The back key cancels but outside touches do not; a back-key cancel skips both listener
     * callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(519108);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_restriction_tips);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window == null) {
            AppMethodBeat.o(519108);
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        initViews();
        AppMethodBeat.o(519108);
    }

    private void initViews() {
        AppMethodBeat.i(519109);
        TextView warmTipsView = findViewById(R.id.tv_warm_tips);
        MaxHeightRecyclerView recyclerView = findViewById(R.id.rv_restriction_content);
        View shadowView = findViewById(R.id.v_restriction_shadow);
        TextView policyView = findViewById(R.id.tv_see_restriction_policy);
        TextView continueView = findViewById(R.id.tv_continue_to_navi);
        policyView.setOnClickListener(this);
        continueView.setOnClickListener(this);
        RestrictionTimeAdapter adapter = new RestrictionTimeAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Runs on every global layout pass and is never removed, so the shadow follows later
        // changes in list height; at density 3 the threshold is 840px.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppMethodBeat.i(518578);
                if (recyclerView.getMeasuredHeight() >= DensityUtils.dip2px(context, 280)) {
                    shadowView.setVisibility(View.VISIBLE);
                } else {
                    shadowView.setVisibility(View.GONE);
                }
                AppMethodBeat.o(518578);
            }
        });
        // An empty summary keeps the layout's own text.
        if (!TextUtils.isEmpty(compoundContent)) {
            warmTipsView.setText(compoundContent);
        }

        // Data is set after the layout listener is attached, so the first layout that includes the
        // items is already checked.
        adapter.setData(timeItems);
        AppMethodBeat.o(519109);
    }

    /**
     * Each button calls the listener only when one is set, and every click ends in dismiss.
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(519110);
        int id = v.getId();
        if (id == R.id.tv_continue_to_navi) {
            if (listener != null) {
                listener.onContinueClick();
            }
        } else if (id == R.id.tv_see_restriction_policy) {
            if (listener != null) {
                listener.onPolicyClick();
            }
        }
        dismiss();
        AppMethodBeat.o(519110);
    }

    /**
     * The page view with code 200906 is recorded before the activity check, so it is counted even
     * when the dialog is then not shown.
     */
    @Override
    public void show() {
        AppMethodBeat.i(519111);
        DialogTracker.trackDialogPv(200906);
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            super.show();
        }
        AppMethodBeat.o(519111);
    }

    /**
     * Does nothing when the activity is gone or the dialog is not showing.
     */
    @Override
    public void dismiss() {
        AppMethodBeat.i(519112);
        if (ActivationUtils.ActivationChecker.isActivityAlive(context)) {
            if (this.isShowing()) {
                super.dismiss();
            }
        }
        AppMethodBeat.o(519112);
    }

    public interface RestrictionListener {
        void onPolicyClick();

        void onContinueClick();
    }
}
