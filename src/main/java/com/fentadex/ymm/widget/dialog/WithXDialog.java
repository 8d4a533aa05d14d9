/*
 * Dialog with a close (X) button whose Builder presets several XWBaseDialog.Builder options. Both
 * create() and createDialog() build a new WithXDialog from that builder.
 */
package com.fentadex.ymm.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 带X叉子的弹窗
 */
public class WithXDialog extends XWBaseDialog {

    private WithXDialog(Builder builder) {
        super(builder);
    }

    public static class Builder extends XWBaseDialog.Builder {

        public Builder(Context context) {
            super(context);
            AppMethodBeat.i(510429);
            // The defaults are left/start message alignment, a fixed positive text color, a shown
            // close button and no cancelling; setters the caller runs afterwards come later.
            setMessageGravity(Gravity.LEFT|Gravity.START)
                    .setPositiveTextColor(0xffec7d59)
                    .setShowCloseBtn(true)
                    .setCancelable(false);
            AppMethodBeat.o(510429);
        }

        public WithXDialog createDialog() {
            AppMethodBeat.i(510430);
            WithXDialog withXDialog = new WithXDialog(this);
            AppMethodBeat.o(510430);
            return withXDialog;
        }

        /**
         * Overrides the base create so that it returns a WithXDialog by way of createDialog.
         */
        @Override
        public XWBaseDialog create() {
            AppMethodBeat.i(510431);
            XWBaseDialog createDialog = createDialog();
            AppMethodBeat.o(510431);
            return createDialog;
        }


    }
}
