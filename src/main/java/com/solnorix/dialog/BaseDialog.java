/*
 * Builds the frame in the constructor: the base layout with title and content, then the
 * three-button row inflated into its container. Each button is found inside its own slot by the
 * same inner id. The middle button starts hidden and only dismisses. The left and right buttons go
 * through onButtonClick, which checks positivePosition at click time to know which one is
 * positive. Subclasses fill in the texts through the protected views and positiveButton or
 * negativeButton.
 */
package com.solnorix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.dialog.listener.DialogButtonListener;
import com.solnorix.dialog.model.ButtonPosition;

/**
 * Base of the dialog library's dialogs (also named AbsWLQQDialog): title, content and a row of
 * left, middle and right buttons in wlqq_dialog_base_layout. The positive button stands on the
 * left unless setButtonPosition moves it; a click on the left or right button goes to the
 * listener as positive or negative, and the dialog closes after it, as it does for the middle
 * button.
 */
public abstract class BaseDialog extends Dialog {
    protected final TextView titleView;
    protected final TextView contentView;
    protected final Button leftButton;
    protected final Button middleButton;
    protected final Button rightButton;
    private DialogButtonListener buttonListener;
    private ButtonPosition positivePosition = ButtonPosition.LEFT;

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Set first, because the findViewById calls below search this layout.
        setContentView(R.layout.wlqq_dialog_base_layout);
        titleView = findViewById(R.id.dialog_tv_title);
        contentView = findViewById(R.id.dialog_tv_content);
        ViewGroup container = findViewById(R.id.dialog_container);
        // Attached to the container at once, so the inflate call returns the container itself and
        // the button lookups search it.
        View buttons = LayoutInflater.from(context).inflate(R.layout.wlqq_dialog_three_btn, container, true);
        // Each slot repeats one button layout, so the inner id dialog_btn occurs three times;
        // searching from the slot finds the right copy.
        leftButton = buttons.findViewById(R.id.dialog_btn_left).findViewById(R.id.dialog_btn);
        middleButton = buttons.findViewById(R.id.dialog_btn_middle).findViewById(R.id.dialog_btn);
        rightButton = buttons.findViewById(R.id.dialog_btn_right).findViewById(R.id.dialog_btn);
        middleButton.setVisibility(View.GONE);
        // Both lambdas read positivePosition when clicked, so setButtonPosition needs no new
        // listeners.
        leftButton.setOnClickListener(v -> onButtonClick(positivePosition == ButtonPosition.LEFT, v));
        rightButton.setOnClickListener(v -> onButtonClick(positivePosition != ButtonPosition.LEFT, v));
        middleButton.setOnClickListener(v -> dismiss());
    }

    private void onButtonClick(boolean positive, View button) {
        if (buttonListener != null) {
            if (positive) {
                buttonListener.onPositiveClick(this, button);
            } else {
                buttonListener.onNegativeClick(this, button);
            }
        }
        // Dismisses after the listener even when no listener is set, so a listener cannot keep the
        // dialog open.
        dismiss();
    }

    public void setButtonListener(DialogButtonListener listener) {
        buttonListener = listener;
    }

    /** Puts the positive button at the given side; the texts and colours set so far move with it. */
    public void setButtonPosition(ButtonPosition position) {
        // Stops a repeated call from swapping the texts back while the position stays the same.
        if (position != positivePosition) {
            CharSequence leftText = leftButton.getText();
            // The left button's text and colours are saved before they are overwritten, then given
            // to the right button.
            android.content.res.ColorStateList leftColor = leftButton.getTextColors();
            leftButton.setText(rightButton.getText());
            leftButton.setTextColor(rightButton.getTextColors());
            rightButton.setText(leftText);
            rightButton.setTextColor(leftColor);
            positivePosition = position;
        }
    }

    protected Button positiveButton() {
        // Example: after setButtonPosition with a position other than LEFT, this returns
        // rightButton, which now carries the text first set on the left.
        return positivePosition == ButtonPosition.LEFT ? leftButton : rightButton;
    }

    protected Button negativeButton() {
        return positivePosition == ButtonPosition.LEFT ? rightButton : leftButton;
    }

    public void setMessage(CharSequence message) {
        contentView.setText(message);
    }

    public void setContentTextSize(float size) {
        // The one-argument setTextSize takes the size in scaled pixels (sp).
        contentView.setTextSize(size);
    }
}
