/*
 * Centered two-button confirmation dialog whose title and button labels come from a
 * NavgationAlertConfig. The constructor stores the config and width flag. onCreate sizes the
 * window and calls bindViews to fill in the texts and attach onClick. A BackQuitListener set
 * through setListener receives the button presses. The config must be non-null by the time
 * onCreate runs, because bindViews reads its fields, while the listener can be set any time before
 * a click.
 */
package com.mb.lib.nav.lib.common.dialog.nav;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mb.lib.nav.lib.common.R;
import com.mb.lib.nav.lib.common.config.NavgationAlertConfig;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.solnorix.phantom.plugin.amap.base.activation.ActivationChecker;
import com.solnorix.utils.display.DensityUtils;

/**
 * <p>
 * 返回退出确认弹框
 */
public class NavBackQuitDialog extends BaseDialog2 implements View.OnClickListener {
    private Context context;
    /**
     * Read only in bindViews, where it supplies the title and both button labels.
     */
    private NavgationAlertConfig config;

    private TextView titleView;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * Package-visible and null until setListener; while null, button taps do nothing and the
     * dialog stays open.
     */
    BackQuitListener listener;

    private boolean fullWidth;

    /**
     * <p>
     * 返回退出确认弹框回调接口
     */
    public interface BackQuitListener {
        /**
         * 点击左侧继续按钮
         */
        void onContinue();

        /**
         * 点击右侧按钮
         */
        void onGo();
    }

    /**
     * <p>
     * 设置返回退出确认弹框回调接口
     *
     * @param listener 回调接口
     */
    public void setListener(BackQuitListener listener) {
        this.listener = listener;
    }

    /**
     * <p>
     * 构造方法
     *
     * @param context   上下文
     * @param config    弹框配置
     * @param fullWidth 弹框是否占满屏幕宽度
     */
    public NavBackQuitDialog(Context context, NavgationAlertConfig config, boolean fullWidth) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.config = config;
        this.fullWidth = fullWidth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(516724);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nav_comm_dialog_nav_back_quit);
        // The back key may cancel, but touches outside the window do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // With no window, bindViews is skipped and the buttons get neither text nor click
        // handling.
        if (window == null) {
            AppMethodBeat.o(516724);
            return;
        }
        window.setGravity(Gravity.CENTER);
        if (fullWidth) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Fixed 320dp width in non-full mode; e.g. if 320dp converts to 960 px, the window is
            // 960 px wide.
            lp.width = DensityUtils.dpToPx(context, 320);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        bindViews();

        AppMethodBeat.o(516724);
    }

    /**
     * <p>
     * 绑定视图组件
     */
    private void bindViews() {
        AppMethodBeat.i(516725);
        leftButton = findViewById(R.id.tv_dialog_tsn_continue);
        rightButton = findViewById(R.id.tv_dialog_tsn_go);
        titleView = findViewById(R.id.tv_dialog_tsn_title);

        // Texts are set on each onCreate from the config held since construction.
        titleView.setText(config.title);
        leftButton.setText(config.leftButtonText);
        rightButton.setText(config.rightButtonText);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        AppMethodBeat.o(516725);
    }

    /**
     * <p>
     * 设置弹框是否占满屏幕宽度
     *
     * @param fullWidth true-占满宽度，false-不占满宽度
     */
    @Override
    public void setFullWidth(boolean fullWidth) {
        AppMethodBeat.i(516726);
        Window window = getWindow();
        if (window == null) {
            AppMethodBeat.o(516726);
            return;
        }
        // The flag is stored only when a window exists, so a call made before one is available
        // changes nothing.
        this.fullWidth = fullWidth;
        WindowManager.LayoutParams lp = window.getAttributes();
        if (fullWidth) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.width = DensityUtils.dpToPx(context, 320);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        AppMethodBeat.o(516726);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(516727);
        if (listener != null) {
            // Buttons are matched by reference to the fields bound in bindViews. Continue
            // dismisses before calling onContinue, while Go calls onGo first and dismisses
            // afterwards, so onGo runs while the dialog may still be showing.
            if (v == leftButton) {
                if (ActivationChecker.isActivityAlive(context)) {
                    if (isShowing()) {
                        dismiss();
                    }
                }
                listener.onContinue();
            } else if (v == rightButton) {
                listener.onGo();
                if (ActivationChecker.isActivityAlive(context)) {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }
        }
        AppMethodBeat.o(516727);
    }

    /**
     * <p>
     * 展示弹框
     */
    @Override
    public void show() {
        AppMethodBeat.i(516728);
        // The dialog is not shown when the context's activity is no longer alive.
        if (ActivationChecker.isActivityAlive(context)) {
            super.show();
        }
        AppMethodBeat.o(516728);
    }

    /**
     * <p>
     * 隐藏弹框
     */
    @Override
    public void dismiss() {
        AppMethodBeat.i(516729);
        // The onClick paths already check liveness and isShowing; this override applies the same
        // check for any other caller.
        if (ActivationChecker.isActivityAlive(context)) {
            if (isShowing()) {
                super.dismiss();
            }
        }
        AppMethodBeat.o(516729);
    }
}
