/*
 * Shows a compact dialog as an activity, rebuilt from a CompactDialogParams taken from the
 * launching Intent. onCreate copies its fields, builds the views and bottom bar, fills in the
 * title, content and close button, and only then subscribes to CompactEventBus. Every exit goes
 * through finish(), which unsubscribes and dispatches DISMISS for the dialog id. A DISMISS with
 * the same id sent from elsewhere also closes this activity.
 */
package com.solnorix.dialog.compact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.dialog.R;
import com.solnorix.dialog.model.DialogLevel;
import com.solnorix.dialog.model.DialogParams;
import com.solnorix.phantom.library.proxy.PluginInterceptActivity;

public class DialogActivity extends PluginInterceptActivity {

    private TextView titleView;
    private TextView contentView;
    private EditText contentEditText;
    private ImageView closeButton;
    private DialogParams dialogParams;

    private int bottomBtnCount;
    private String dialogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra or a null value finishes at once; finish() then dispatches DISMISS with
        // a null id.
        Intent intent = getIntent();
        CompactDialogParams compactDialogParams = null;
        if (intent.hasExtra("dialog_params")) {
            compactDialogParams = (CompactDialogParams) intent.getSerializableExtra("dialog_params");
        }
        if (compactDialogParams == null) {
            finish();
            return;
        }
        // These fields must be set before initViews(), because attachDialogView() chooses the bar
        // by bottomBtnCount and the click listeners read dialogId.
        dialogId = compactDialogParams.mDialogId;
        dialogParams = compactDialogParams.mDialogParams;
        bottomBtnCount = compactDialogParams.mBottomBtnCount;
        initViews();
        setupDialogContent();
        // Subscribing last means no DISMISS can reach this activity while its views are still
        // being built.
        CompactEventBus.getInstance().subscribe(eventSubscriber);
    }

    /**
     * 设置传入的内容
     */
    private void setupDialogContent() {
        // Without params, the layout's own title, content and close button stay as inflated.
        if (dialogParams == null) {
            return;
        }
        setupTitle();
        setupContent();
        updateCloseButton();
    }

    private void initViews() {
        setContentView(R.layout.wlqq_dialog_base_layout);
        titleView = findViewById(R.id.dialog_tv_title);
        contentView = findViewById(R.id.dialog_tv_content);
        contentEditText = findViewById(R.id.dialog_et_content);
        closeButton = findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches CLOSE, then finish() adds a DISMISS for the same id.
                Event event = new Event(dialogId, Event.TYPE.CLOSE);
                CompactEventBus.getInstance().dispatch(event);
                finish();
            }
        });
        attachDialogView();

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(displayMetrics);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 当前屏幕宽的90%
        params.width = (displayMetrics.widthPixels / 10) * 9;

        getWindow().setAttributes(params);


    }

    /**
     * 底部按钮
     */
    private void attachDialogView() {
        FrameLayout frameLayout = findViewById(R.id.dialog_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View dialogView;
        // Counts 1, 2 and 3 pick a bar; any other count leaves the container empty.
        switch (bottomBtnCount) {
            case 1:
                dialogView = CompactDialogButtons.createSingleButtonView(this, dialogId,
                        dialogParams == null ? null : dialogParams.singleBtnTxt);
                break;
            case 2:
                dialogView = CompactDialogButtons.createTwoButtonView(this, dialogId, dialogParams);
                break;
            case 3:
                dialogView = CompactDialogButtons.createThreeButtonView(this, dialogId, dialogParams);
                break;
            default:
                dialogView = null;
        }
        if (dialogView != null) {
            frameLayout.addView(dialogView, params);
        }
    }

    /**
     * 根据dialog level 显示对应颜色
     */
    private int resolveContentColor(DialogLevel level) {
        // Starts from the ordinary color, so a null level, or one not listed below, also gets it;
        // ALERT resolves to the same color.
        int color = getResources().getColor(R.color.dialog_ordinary_alert_content_color);
        if (level != null) {
            if (level == DialogLevel.ALERT) {
                color = getResources().getColor(R.color.dialog_ordinary_alert_content_color);
            } else if (level == DialogLevel.IMPORTANT) {
                color = getResources().getColor(R.color.dialog_important_alert_content_color);
            } else if (level == DialogLevel.WARN) {
                color = getResources().getColor(R.color.dialog_warn_alert_content_color);
            }
        }
        return color;
    }


    private void setupTitle() {
        CharSequence title = dialogParams.title;

        // A blank title hides the view, but isShowTitle() below can make it visible again with no
        // text. A non-empty title keeps its layout visibility when isShowTitle() is false.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (dialogParams.isShowTitle()) {
            titleView.setVisibility(View.VISIBLE);
        }
        setTitleBold(dialogParams.isTitleBold());
    }

    private void setupContent() {
        CharSequence content = dialogParams.content;
        int contentColor = resolveContentColor(dialogParams.level);
        if (TextUtils.isEmpty(content)) {
            // Empty content clears the text and skips the size and color settings.
            contentView.setText(null);
        } else {
            contentView.setText(content);
            // TextView.setTextSize(float) reads the value in scaled pixels.
            contentView.setTextSize(dialogParams.mContentTextSize);
            // Posted so it runs after layout, because getLineCount() returns 0 before then.
            // One-line text keeps the layout's gravity.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    if (contentView.getLineCount() > 1) {
                        // 多行文本居左
                        contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }
                }
            });
            contentView.setTextColor(contentColor);
        }
    }

    /**
     * 根据dialog参数来更新关闭按钮
     */
    public void updateCloseButton() {
        if (closeButton != null) {
            // Within this class it is called only from setupDialogContent() after that method's
            // null check, so dialogParams is used here without one.
            closeButton.setVisibility(dialogParams.isShowCloseBtn() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 标题是否粗体显示
     */
    public void setTitleBold(boolean titleBold) {
        if (titleView != null) {
            if (titleBold) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                titleView.setTypeface(Typeface.DEFAULT);
            }
        }
    }


    @Override
    public void finish() {
        // Unsubscribing before the DISMISS dispatch keeps this activity's own subscriber from
        // receiving it and calling finish() again. Other subscribers, including another
        // DialogActivity with the same id, still get it.
        super.finish();
        CompactEventBus.getInstance().unsubscribe(eventSubscriber);
        Event event = new Event(dialogId, Event.TYPE.DISMISS);
        CompactEventBus.getInstance().dispatch(event);
    }

    /**
     * Created with the instance, before onCreate, so it exists when subscribe and unsubscribe are
     * called; removal works only because the same object is passed to both.
     */
    private CompactEventBus.EventSubscriber<Event> eventSubscriber = new CompactEventBus.EventSubscriber<Event>() {
        @Override
        public void onEvent(Event event) {
            handleEvent(event);
        }

        public void handleEvent(Event event) {
            // Events for other dialog ids, and non-DISMISS types, are ignored; a DISMISS without an
            // id (from a launch without params) matches only a dialog without one. Removing from
            // the set again in finish() has no further effect.
            if (event != null && TextUtils.equals(event.dialogId, dialogId) && event.type == Event.TYPE.DISMISS) {
                CompactEventBus.getInstance().unsubscribe(eventSubscriber);
                finish();
            }
        }
    };
}
