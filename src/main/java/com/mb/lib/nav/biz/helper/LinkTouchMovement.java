/*
 * Movement method that turns taps on a TextView into calls on the ClickableSpan or
 * ClickableImageSpan under the finger, selecting the span on press and firing it on release.
 * getInstance hands out one shared instance, which ExpandableTextHelper sets on its views.
 */
package com.mb.lib.nav.biz.helper;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 重写LinkMovementMethod
 *
 */
public class LinkTouchMovement extends LinkMovementMethod {

    private static LinkTouchMovement instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static LinkTouchMovement getInstance() {
        AppMethodBeat.i(514025);
        if (instance == null)
            instance = new LinkTouchMovement();
        LinkTouchMovement linkTouchMovement = instance;
        AppMethodBeat.o(514025);
        return linkTouchMovement;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        AppMethodBeat.i(514026);
        int action = event.getAction();
        // Only press and release are handled; any other action returns false without reaching the
        // superclass.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates: a tap at x 120 with 20 pixels of
            // left padding and no scroll lands at layout x 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Regular ClickableSpans win over ClickableImageSpans at the same offset, and only the
            // first span of each kind is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            ClickableImageSpan[] clickableSpans = buffer.getSpans(off, off, ClickableImageSpan.class);
            if (link.length != 0) {
                // Release fires the click while press only selects the span's range; both consume
                // the event by returning true.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                AppMethodBeat.o(514026);
                return true;
            } else if (clickableSpans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    clickableSpans[0].onSpanClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]));
                }
                AppMethodBeat.o(514026);
                return true;
            } else {
                // A touch with no span under it clears any selection and leaves the event
                // unconsumed.
                Selection.removeSelection(buffer);
            }
        }
        AppMethodBeat.o(514026);
        return false;
    }
}
