/*
 * Bottom-anchored dialog that lists exit reasons, lets the user pick one, and hands the picked
 * text to an ExitReasonListener on submit. The constructor turns the non-empty input strings into
 * ExitReasonBean rows. onCreate sizes the window and calls bindViews, which wires the close and
 * submit views and feeds the rows to ExitReasonAdapter. Adapter callbacks flow back into
 * selectReason and inputReason, and selectReason rewrites every row's selection state before
 * pushing the list to the adapter again. The shared field selectedReason is what onClick passes to
 * onSubmit, so it stays null until a row has been selected.
 */
package com.mb.lib.nav.lib.common.dialog.nav;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.tracking.DialogTracker;
import com.mb.lib.nav.lib.common.widget.MaxHeightRecyclerView;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.base.activation.ActivationChecker;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 退出导航原因弹框
 */
public class ExitReasonDialog extends BaseDialog2 implements View.OnClickListener {
    private Context context;
    /**
     * Rows shown in the list, held by this dialog; filled once in the constructor and changed in
     * place by selectReason.
     */
    private List<ExitReasonBean> reasons = new ArrayList<>();
    private ExitReasonListener listener;

    private ExitReasonAdapter reasonAdapter;
    /**
     * Index of the last row the adapter reported as tapped; -1 until a tap arrives.
     */
    private int selectedIndex = -1;
    /**
     * Latest typed text reported by the adapter's input callback; selectReason reads it only when
     * the last row is picked.
     */
    private String inputReason;
    /**
     * Text passed to onSubmit: the chosen row's label, or the typed text for the last row; null
     * before any selection.
     */
    private String selectedReason;

    /**
     * Fixed at construction; it sets the window width in onCreate and setFullWidth, and which
     * screen dimension sets the list's max height.
     */
    private boolean fullWidth;

    /**
     * <p>
     * 退出导航原因弹框回调接口
     */
    public interface ExitReasonListener {
        /**
         * 关闭回调
         */
        void onClose();

        /**
         * 提交回调
         * @param selectedItem 选中的原因
         */
        void onSubmit(String selectedItem);
    }

    /**
     * <p>
     * 构造方法
     *
     * @param context   上下文
     * @param reasons   原因列表
     * @param listener  回调接口
     * @param fullWidth 弹框是否占满屏幕宽度
     */
    public ExitReasonDialog(Context context, List<String> reasons, ExitReasonListener listener, boolean fullWidth) {
        super(context, R.style.DialogTheme);
        // AppMethodBeat.i and AppMethodBeat.o bracket each method for Matrix method tracing; every
        // early return in this class also calls o, so each i is paired with an o.
        AppMethodBeat.i(514934);
        this.context = context;
        this.listener = listener;
        this.fullWidth = fullWidth;
        this.reasons.clear();
        // Null or empty strings are dropped, so the adapter never shows a blank row; a null list
        // itself would throw in the for-each. Each kept row starts unselected with empty typed
        // text.
        for (String reason : reasons) {
            if (TextUtils.isEmpty(reason)) {
                continue;
            }
            ExitReasonBean reasonBean = new ExitReasonBean();
            reasonBean.exitReason = reason;
            reasonBean.selected = false;
            reasonBean.inputReason = "";
            this.reasons.add(reasonBean);
        }
        AppMethodBeat.o(514934);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(514935);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_comm_dialog_exit_navi_reason_collect);
        // The back key may cancel, but touches outside the window do not, so the dialog closes
        // through the close icon, back or submit.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Without a window, sizing and bindViews are both skipped, and the close and submit views
        // get no click handling.
        if (window == null) {
            AppMethodBeat.o(514935);
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        if (fullWidth) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Non-full width is the screen size's y value minus 160dp; e.g. with y = 1920 px and
            // 160dp converting to 480 px, the window is 1440 px wide.
            lp.width = DensityUtils.getScreenSize(context).y - DensityUtils.dpToPx(context, 160);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        bindViews();
        AppMethodBeat.o(514935);
    }

    /**
     * <p>
     * 按构造时的宽度设置重新调整弹框宽度
     *
     * @param fullWidth 未使用
     */
    @Override
    public void setFullWidth(boolean fullWidth) {
        AppMethodBeat.i(514936);
        Window window = getWindow();
        if (window == null) {
            AppMethodBeat.o(514936);
            return;
        }
        // Uses the same width rules as onCreate, so both paths give the same size; height is
        // always wrap-content.
        WindowManager.LayoutParams lp = window.getAttributes();
        if (this.fullWidth) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.width = DensityUtils.getScreenSize(context).y - DensityUtils.dpToPx(context, 160);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        AppMethodBeat.o(514936);
    }

    /**
     * <p>
     * 绑定视图组件
     */
    private void bindViews() {
        AppMethodBeat.i(514937);
        ImageView iv_close_exit_reason = this.findViewById(R.id.iv_close_exit_reason_dialog);
        MaxHeightRecyclerView rv_exit_reason = this.findViewById(R.id.rv_exit_navi_reason);
        LinearLayout ll_exit_navi = this.findViewById(R.id.ll_exit_navi);

        // The close icon and the submit row both route to onClick, which tells them apart by view
        // id.
        iv_close_exit_reason.setOnClickListener(this);
        ll_exit_navi.setOnClickListener(this);

        // Draws a 1dp divider over the list, inset 14dp from the left and running to the parent's
        // right edge.
        RecyclerView.ItemDecoration dividerItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                AppMethodBeat.i(516344);
                super.onDraw(canvas, parent, state);
                Paint paint = new Paint();
                paint.setColor(context.getResources().getColor(R.color.color_e8));
                // 分割线高度为1dp
                int dividerHeight = DensityUtils.dpToPx(context, 1);
                // 在除最后一项外的每一项底部绘制分割线
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View view = parent.getChildAt(i);
                    int left = DensityUtils.dpToPx(context, 14);
                    int top = view.getBottom();
                    int right = parent.getWidth();
                    int bottom = view.getBottom() + dividerHeight;
                    canvas.drawRect(left, top, right, bottom, paint);
                }
                AppMethodBeat.o(516344);
            }
        };
        reasonAdapter = new ExitReasonAdapter(context, new ExitReasonAdapter.OnReasonSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                AppMethodBeat.i(517140);
                // The adapter reports taps here; selectReason then rebuilds the selection and
                // refreshes the adapter.
                selectedIndex = position;
                selectReason(position);
                AppMethodBeat.o(517140);
            }

            @Override
            public void onInputReasonChanged(String reason) {
                AppMethodBeat.i(517141);
                // Only stores the text; selectedReason takes it up the next time selectReason runs
                // for the last row.
                inputReason = reason;
                AppMethodBeat.o(517141);
            }
        });
        // In full-width mode the max list height is 80% of the screen's y size minus 111dp,
        // otherwise 80% of its x size minus 118dp; e.g. y = 2000 px with 111dp as 333 px gives
        // 1600 - 333 = 1267 px.
        if (fullWidth) {
            rv_exit_reason.setMaxHeight((int) (DensityUtils.getScreenSize(context).y * 0.8) - DensityUtils.dpToPx(context, 111));
        } else {
            rv_exit_reason.setMaxHeight((int) (DensityUtils.getScreenSize(context).x * 0.8) - DensityUtils.dpToPx(context, 118));
        }
        rv_exit_reason.setAdapter(reasonAdapter);
        rv_exit_reason.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_exit_reason.addItemDecoration(dividerItemDecoration);
        // Data is set after the adapter and layout manager are attached; the same list instance is
        // passed again on each selection.
        reasonAdapter.setData(reasons);

        AppMethodBeat.o(514937);
    }

    /**
     * <p>
     * 选择原因
     *
     * @param position 原因索引
     */
    private void selectReason(int position) {
        AppMethodBeat.i(514938);
        // An empty list, an out-of-range position or a null row leaves every selection untouched.
        if (CollectionUtils.isEmpty(reasons)) {
            AppMethodBeat.o(514938);
            return;
        }

        if (position >= reasons.size() || position < 0) {
            AppMethodBeat.o(514938);
            return;
        }

        if (reasons.get(position) == null) {
            AppMethodBeat.o(514938);
            return;
        }

        // Clears every row first, so at most one row is selected and only that row can hold typed
        // text.
        for (ExitReasonBean reasonBean : reasons) {
            if (reasonBean == null) {
                continue;
            }
            reasonBean.selected = false;
            reasonBean.inputReason = "";
        }

        reasons.get(position).selected = true;
        // The last row takes its submit value from the typed text, or an empty string if none was
        // typed. With three rows and typed text abc, tapping index 2 makes selectedReason abc,
        // while tapping index 0 makes it row 0's label.
        if (position == reasons.size() - 1) {
            if (!TextUtils.isEmpty(inputReason)) {
                reasons.get(position).inputReason = inputReason;
                selectedReason = inputReason;
            } else {
                reasons.get(position).inputReason = "";
                selectedReason = "";
            }
        } else {
            selectedReason = reasons.get(position).exitReason;
            reasons.get(position).inputReason = "";
        }

        // Pushes the changed list back so the adapter redraws the new selection.
        reasonAdapter.setData(reasons);
        AppMethodBeat.o(514938);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(514939);
        // Both branches act only when a listener is set; without one, taps leave the dialog open,
        // and the close icon also skips the close tracking.
        if (v.getId() == R.id.iv_close_exit_reason_dialog) {
            if (listener != null) {
                DialogTracker.trackDialogClose(200914, 1);
                listener.onClose();
                dismiss();
            }
        } else if (v.getId() == R.id.ll_exit_navi) {
            if (listener != null) {
                // selectedReason may still be null if nothing was picked, or empty if the last row
                // was picked with no text.
                listener.onSubmit(selectedReason);
                dismiss();
            }
        }
        AppMethodBeat.o(514939);
    }

    /**
     * <p>
     * 展示弹框
     */
    @Override
    public void show() {
        AppMethodBeat.i(514940);
        // The page view is tracked before the liveness check, so it is recorded even when the
        // activity is gone and the dialog is not shown.
        DialogTracker.trackDialogPv(200914);
        if (ActivationChecker.isActivityAlive(context)) {
            super.show();
        }
        AppMethodBeat.o(514940);
    }

    /**
     * <p>
     * 隐藏弹框
     */
    @Override
    public void dismiss() {
        AppMethodBeat.i(514941);
        // Dismisses only while the activity is alive and the dialog is showing; onClick calls this
        // for both of its actions.
        if (ActivationChecker.isActivityAlive(context)) {
            if (isShowing()) {
                super.dismiss();
            }
        }
        AppMethodBeat.o(514941);
    }
}
