/*
 * Builds the bottom button bars for the compact dialog: one, two or three buttons, each inflated
 * from its own layout. Each button click wraps the dialog id and a button type in an Event, sends
 * it to every CompactEventBus subscriber, then finishes the hosting activity. Optional
 * DialogParams can replace the layout's default text and, for the outer buttons, the text color.
 * The two- and three-button builders share the private setters.
 */
package com.solnorix.dialog.compact;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.solnorix.dialog.R;
import com.solnorix.dialog.model.DialogParams;

public class CompactDialogButtons {

    public static View createThreeButtonView(final Activity activity, final String dialogId, DialogParams dialogParams) {
        // Inflated with no parent, so the returned view has no layout params until the caller adds
        // it to a container.
        View view = LayoutInflater.from(activity).inflate(R.layout.wlqq_dialog_three_btn, null);
        // Each slot is a wrapper holding its own view with id dialog_btn, so the button is looked
        // up inside its slot; a search of the whole view for dialog_btn could not tell the slots
        // apart.
        Button leftBtn = view.findViewById(R.id.dialog_btn_left).findViewById(R.id.dialog_btn);
        Button middleBtn = view.findViewById(R.id.dialog_btn_middle).findViewById(R.id.dialog_btn);
        Button rightBtn = view.findViewById(R.id.dialog_btn_right).findViewById(R.id.dialog_btn);
        // Left and middle get their own backgrounds here; the right button keeps the one from its
        // layout.
        leftBtn.setBackgroundResource(R.drawable.wlqq_dialog_left_btn_bg_sel);
        middleBtn.setBackgroundResource(R.drawable.wlqq_dialog_btn_bg_sel);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event goes out before finish(). In DialogActivity, finish() then sends a
                // DISMISS for the same id, so subscribers see the button event first and DISMISS
                // second.
                Event event = new Event(dialogId, Event.TYPE.LEFT);
                CompactEventBus.getInstance().dispatch(event);
                activity.finish();
            }
        });

        middleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = new Event(dialogId, Event.TYPE.CENTER);
                CompactEventBus.getInstance().dispatch(event);
                activity.finish();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = new Event(dialogId, Event.TYPE.RIGHT);
                CompactEventBus.getInstance().dispatch(event);
                activity.finish();
            }
        });
        // With null params every button keeps its layout text and color.
        if (dialogParams != null) {
            //setleft text
            setLeftButtonText(dialogParams, leftBtn);
            //set right text
            setRightButtonText(dialogParams, rightBtn);
            //set middle text
            setMiddleButtonText(dialogParams, middleBtn);
        }

        return view;

    }

    /**
     * Only the text is replaced for the middle button; no color field is read.
     */
    private static void setMiddleButtonText(DialogParams dialogParams, Button btn) {
        CharSequence txt = dialogParams.middleBtnTxt;

        if (!TextUtils.isEmpty(txt)) {
            btn.setText(txt);
        }
    }

    private static void setLeftButtonText(DialogParams dialogParams, Button btn) {
        CharSequence txt = dialogParams.leftBtnTxt;

        // Null or empty text leaves the layout's label in place.
        if (!TextUtils.isEmpty(txt)) {
            btn.setText(txt);
        }

        int color = dialogParams.leftBtnColor;

        // Zero means no color was set, so a fully transparent 0x00000000 can never be applied and
        // the layout color stays.
        if (color != 0) {
            btn.setTextColor(color);
        }
    }

    public static View createTwoButtonView(final Activity activity, final String dialogId, DialogParams dialogParams) {
        View view = LayoutInflater.from(activity).inflate(R.layout.wlqq_dialog_two_btn, null);
        Button leftBtn = view.findViewById(R.id.dialog_btn_left).findViewById(R.id.dialog_btn);
        Button rightBtn = view.findViewById(R.id.dialog_btn_right).findViewById(R.id.dialog_btn);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = new Event(dialogId, Event.TYPE.LEFT);
                CompactEventBus.getInstance().dispatch(event);
                activity.finish();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = new Event(dialogId, Event.TYPE.RIGHT);
                CompactEventBus.getInstance().dispatch(event);
                activity.finish();
            }
        });

        if (dialogParams != null) {
            //set left button text
            setLeftButtonText(dialogParams, leftBtn);
            //set right button text
            setRightButtonText(dialogParams, rightBtn);
        }

        return view;
    }

    private static void setRightButtonText(DialogParams dialogParams, Button btn) {
        CharSequence txt = dialogParams.rightBtnTxt;

        if (!TextUtils.isEmpty(txt)) {
            btn.setText(txt);
        }

        // Read from the field named rightBtnClolr; as with the left button, zero keeps the
        // layout's text color.
        int color = dialogParams.rightBtnClolr;

        if (color != 0) {
            btn.setTextColor(color);
        }
    }

    /**
     * Takes the label directly instead of DialogParams, so this bar has no color override; its
     * click reports TYPE.SINGLE.
     */
    public static View createSingleButtonView(final Activity activity, final String dialogId, CharSequence txt) {
        View view = LayoutInflater.from(activity).inflate(R.layout.wlqq_dialog_single_btn, null);
        // The single-button layout holds dialog_btn directly, without the slot wrappers used by
        // the other bars.
        Button button = view.findViewById(R.id.dialog_btn);
        if (!TextUtils.isEmpty(txt)) {
            button.setText(txt);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = new Event(dialogId, Event.TYPE.SINGLE);
                CompactEventBus.getInstance().dispatch(event);
                activity.finish();
            }
        });

        return view;
    }
}
